/*
 * Submits a payment for an order with a chosen pay type and routes the outcome to the attached pay
 * view. A lack-of-balance failure is separated from other failures so the view can ask for a
 * top-up instead of showing an error.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.util.Log;

import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.PayResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayView;

/**
 * 支付
 */
public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(IPayView iPayView) {
        attachView(iPayView);
    }

    /**
     * 选择支付
     * @param payType 支付类型
     * @param orderNumber 订单号
     */
    public void pay(String payType, String orderNumber) {
        // The cached token is passed on as read, without a checkToken gate, and this method
        // neither shows nor closes a loading indicator.
        String token = AppCacheModel.getValue("token");

        Log.d("TAG", "支付类型payType：" + payType);

        addApiSubScribe(ServiceFactory.getPayService().pay(token, payType, orderNumber),
                new ResponseSubscriber<PayResponse>() {
                    @Override
                    protected void requestSuccess(PayResponse payRes) {
                        attachedView.paySuccess(payRes.getSussmsg(),payRes.getSussmsg1(),payRes.getExpire_datetime());
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("PayPresenter", "pay", responseCode, responseMessage);
                        // The response code is compared with ResponseCode.PAY_LACK_OF_BALANCE. A
                        // match calls needTopUp, and any other code calls payFail with the code
                        // and message. Every failure is logged first.
                        if (ResponseCode.PAY_LACK_OF_BALANCE.getCode().equals(responseCode)) {
                            attachedView.needTopUp();
                        } else {
                            attachedView.payFail(responseCode, responseMessage);
                        }
                    }

                    @Override
                    protected void requestComplete() {

                    }
                });
    }
}
