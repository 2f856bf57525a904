/*
 * Asks the server to return an order's earnest money and shows the result in the view. The request
 * is sent only when checkToken accepts the cached token. showLoading is called before subscribing
 * and closeLoading in requestComplete, while a failure is only logged through failLog.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnEarnestRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReturnEarnestView;

public class ReturnEarnestPresenter extends BasePresenter<IReturnEarnestView> {

    private static final String TAG = "ReturnEarnestPresenter";

    public ReturnEarnestPresenter(IReturnEarnestView attachedView) {
        attachView(attachedView);
    }

    public void requestReturnEarnest(@NonNull String orderID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getReturnRentService().requestReturnEarnest(token, orderID),
                    new ResponseSubscriber<RequestReturnEarnestRes>() {
                        @Override
                        protected void requestSuccess(RequestReturnEarnestRes requestReturnEarnestRes) {
                            // Both text fields of the response, desc and desc1, go to the view as
                            // they are, with no null or empty check here.
                            attachedView.onRequestSuccess(requestReturnEarnestRes.getDesc(), requestReturnEarnestRes.getDesc1());
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "requestReturnEarnest", responseCode, responseMessage);
                        }
                    });
        }
    }
}
