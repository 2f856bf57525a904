/*
 * Backs the move-out flow for a rented order. getRefundDate loads the allowed date range and exit
 * types for the form, and requestReturnRent submits the filled form. Each method first checks the
 * cached token, shows loading, and registers its request through addApiSubScribe. Its
 * requestComplete closes the loading indicator, and requestFail only logs. The two calls share no
 * state in this class.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;
import com.lannovia.hippocommune_android.model.api.bean.rent.RefundDateRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReturnRentView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class ReturnRentPresenter extends BasePresenter<IReturnRentView> {

    private static final String TAG = "ReturnRentPresenter";

    public ReturnRentPresenter(IReturnRentView attachedView) {
        attachView(attachedView);
    }

    public void getRefundDate(String orderID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getReturnRentService().getRefundDate(token, orderID), new ResponseSubscriber<RefundDateRes>() {
                @Override
                protected void requestSuccess(RefundDateRes refundDateRes) {
                    RefundData refundData = refundDateRes.getData();
                    if (refundData != null) {
                        String startDate = refundData.getStart();
                        String endDate = refundData.getEnd();
                        // The view hears about the dates only when both bounds are non-empty. For
                        // example, a start value with an empty end is treated as a server error
                        // and logged, and the view gets nothing beyond closeLoading. The exit type
                        // list is passed on without any check here.
                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                            attachedView.onGetDateSuccess(startDate, endDate, refundData.getExit_type_list());
                        } else {
                            MakeLog.create(MakeLog.LOG_ERROR, TAG, "getRefundDate", "date is empty", "api wrong");
                        }
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "getRefundDate", responseCode, responseMessage);
                }
            });
        }
    }

    /**
     * Every argument is forwarded after the token in this same order. stars and the three *_value
     * strings are sent as text, so any conversion or validation belongs to the caller.
     */
    public void requestReturnRent(String orderID, String requestDate, String realDate, String exitReason,
                                  String stars, String exit_value, String good_value, String bad_value) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getReturnRentService().requestReturnRent(token, orderID, requestDate,
                    realDate, exitReason, stars, exit_value, good_value, bad_value),
                    new ResponseSubscriber<RequestReturnRentRes>() {
                        @Override
                        protected void requestSuccess(RequestReturnRentRes requestReturnRentRes) {
                            attachedView.onRequestSuccess(requestReturnRentRes.getDesc(), requestReturnRentRes.getDesc1());
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "requestReturnRent", responseCode, responseMessage);
                        }
                    });
        }
    }
}
