/*
 * Drives the pay-bill screen through three separate calls: load the form data for a bill type,
 * submit a chosen bill with its total, and send the HeZha request for an order and project. Each
 * method reads the cached token and proceeds only when checkToken accepts it. It then shows
 * loading and registers a service call whose callbacks report back to the attached view. The first
 * two close loading in requestComplete, while HeZha closes it inside its own success and failure
 * callbacks.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillInitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayBillView;

import java.util.ArrayList;

public class PayBillPresenter extends BasePresenter<IPayBillView> {
    public PayBillPresenter(IPayBillView iPayBillView) {
        attachView(iPayBillView);
    }

    /**
     * 获取缴费账单页面的初始化数据
     */
    public void initPayBill(@NonNull String type) {
        // The type argument is sent with the token to choose which bill form the function service
        // returns. Only a non-null, non-empty list reaches initForm.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().initPayBill(token, type),
                    new ResponseSubscriber<BillInitRes>() {
                        @Override
                        protected void requestSuccess(BillInitRes billInitRes) {
                            ArrayList<BillInit> initData = billInitRes.getData();
                            if (initData != null && initData.size() > 0) {
                                attachedView.initForm(initData);
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Unlike commitBill, a failure here is forwarded to the view with both
                            // its code and message rather than only being logged.
                            attachedView.loadError(responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 提交要缴费的账单
     */
    public void commitBill(String type, String total, String billNumber) {
        // Sends type, total and billNumber with the token to the function service. When the
        // response carries commit data, the view receives it through commitSuccess; otherwise
        // nothing is shown, and failures are only logged.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().commitPayBill(token,type,total,billNumber),
                    new ResponseSubscriber<BillCommitRes>() {
                        @Override
                        protected void requestSuccess(BillCommitRes billCommitRes) {
                            BillCommitRes.BillCommit commitData = billCommitRes.getData();
                            if (commitData != null) {
                                attachedView.commitSuccess(commitData);
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("PayBillPresenter", "commitBill", responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 申请合闸服务
     */
    public void HeZha(String orderID,String project_id) {
        // The token only gates the request here; the account-service call itself receives orderID
        // and project_id alone.
        final String token = AppCacheModel.getValue("token");
        if(checkToken(token))
        {
            attachedView.showLoading();
            // Success always reports a fixed message to HeZhaSuccess whatever the response holds,
            // while failure forwards the server's message to HeZhaError.
            addApiSubScribe(ServiceFactory.getAccountService().heZha(orderID,project_id),new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.closeLoading();
                    attachedView.HeZhaSuccess("合闸成功");
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    attachedView.closeLoading();
                    attachedView.HeZhaError(responseMessage);

                }

                // Loading is already closed in both outcome callbacks, so nothing is left to do
                // here.
                @Override
                protected void requestComplete() {


                }
            });
        }
    }

}
