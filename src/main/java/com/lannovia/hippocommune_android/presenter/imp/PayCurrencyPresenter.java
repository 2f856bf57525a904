/*
 * Handles a recharge in two stages. getChargeObject asks the currency service for a charge object
 * and hands it to Pingpp.createPayment on the given activity. getChargeStatus then asks the server
 * whether the recharge for that order went through. Both stages read the cached token, stop unless
 * checkToken accepts it, show loading and close it in requestComplete. The status check turns the
 * server's data field into either a success or a failure callback on the attached view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeObjectRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.RechargeStatusRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayCurrencyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.pingplusplus.android.Pingpp;

/**
 * [充值] 业务实现
 */
public class PayCurrencyPresenter extends BasePresenter<IPayCurrencyView> {

    private static final String TAG = "PayCurrencyPresenter";

    public PayCurrencyPresenter(IPayCurrencyView iPayCurrencyView) {
        attachView(iPayCurrencyView);
    }

    /**
     * The channel, type and orderID arguments go to the currency service together with the token.
     * The activity parameter is final so the anonymous success callback can capture it and pass it
     * on to the payment call.
     */
    public void getChargeObject(String channel, String type, String orderID, final Activity activity) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            Log.d("TAG", "充值参数payType:" + channel + ",orderID:" + orderID + ",orderType:" + type);

            addApiSubScribe(ServiceFactory.getCurrencyService().createRechargeObject(token, channel, orderID, type),
                    new ResponseSubscriber<CreateRechargeObjectRes>() {
                        @Override
                        protected void requestSuccess(CreateRechargeObjectRes createRechargeObjectRes) {
                            if (createRechargeObjectRes == null) {
                                return;
                            }
                            String data = createRechargeObjectRes.getData().toString();
                            Log.d("TAG", "充值参数回掉:" + data);
                            // The response data is converted with toString, and only a non-empty
                            // string is handed to the payment call; otherwise no payment is
                            // started.
                            if (!TextUtils.isEmpty(data)) {
                                Pingpp.createPayment(activity, data);
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // A failure is shown as a toast built on the application context
                            // rather than on the passed activity, and is also logged through
                            // failLog.
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                            failLog(TAG, "getChargeObject", responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 获取后台充值状态
     *
     * @param orderID   充值的订单ID
     * @param orderType 充值的订单类型
     */
    public void getChargeStatus(@NonNull String orderID, @NonNull String orderType) {
        // The orderID and orderType parameters are read inside the anonymous callback for logging,
        // so they must stay effectively final.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getCurrencyService().getRechargeStatus(token, orderID, orderType),
                    new ResponseSubscriber<RechargeStatusRes>() {
                        @Override
                        protected void requestSuccess(RechargeStatusRes rechargeStatusRes) {
                            if (rechargeStatusRes == null) {
                                return;
                            }
                            Log.d("TAG", "充值的orderID:+" + orderID + "orderType:" + orderType);
                            Log.d("TAG", "充值成功的状态:" + "1");
                            Log.d("TAG", "获取的充值状态:" + rechargeStatusRes.getData());
                            // Only the exact string "1" counts as success; it passes both success
                            // messages and the expiry time to onPayCurrencySuccess. Any other
                            // value, including null, calls onPayCurrencyFail.
                            if ("1".equals(rechargeStatusRes.getData()))
                                attachedView.onPayCurrencySuccess(rechargeStatusRes.getSussmsg(),rechargeStatusRes.getSussmsg1(),rechargeStatusRes.getExpire_datetime());
                            else
                                attachedView.onPayCurrencyFail();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getChargeStatus", responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }
}
