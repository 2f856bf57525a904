/*
 * Fetches the details of one lease bill, keyed by qc_order_sn, and passes the PaymentDetailsRes to
 * an IDetailsView through getHomeData. The token is read from AppCacheModel at call time. The
 * service call and its ResponseSubscriber are registered together through addApiSubScribe.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * des:租赁后台账单详情
 */
public class PayDetailsPresenter extends BasePresenter<IDetailsView<PaymentDetailsRes>> {

    public PayDetailsPresenter(IDetailsView<PaymentDetailsRes> view) {
        attachView(view);
    }

    /**
     * qc_order_sn is sent after the token exactly as given, with no check for null or empty.
     */
    public void paymentDetails(String qc_order_sn) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().paymentDetails(token, qc_order_sn),
                new ResponseSubscriber<PaymentDetailsRes>() {
                    @Override
                    protected void requestSuccess(PaymentDetailsRes data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // On failure the log entry is the only action taken; this subscriber calls
                        // neither onError nor showToast on the view.
                        failLog("PayDetailsPresenter", "paymentDetails", errorCode, msg);
                    }
                });
    }
}
