/*
 * Backs the screen for paying other bills. initPayBill loads the project data the form is built
 * from, and commitBill submits a room, project and amount and returns the commit data to the view.
 * Both read the cached token, stop unless checkToken accepts it, show loading before the request
 * and close it in requestComplete. Failures are only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean2;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayOtherBillView;

public class PayOtherBillPresenter extends BasePresenter<IPayOtherBillView> {



    public PayOtherBillPresenter(IPayOtherBillView iPayOtherBillView) {
        attachView(iPayOtherBillView);
    }

    /**
     * 获取缴费账单页面的初始化数据
     */
    public void initPayBill() {
        // Only the token is sent; the service returns the project data for the form.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().initOtherPayBill(token),
                    new ResponseSubscriber<OtherPayBillProjectBean2>() {
                        @Override
                        protected void requestSuccess(OtherPayBillProjectBean2 billInitRes) {
                                // The data is passed to initForm without a null or empty check, so
                                // the view receives whatever the response holds.
                                attachedView.initForm(billInitRes.getData());
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // The log entry is written under the PayBillPresenter tag, the same
                            // tag PayBillPresenter itself uses.
                            failLog("PayBillPresenter", "initPayBill", responseCode, responseMessage);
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
    public void commitBill(String roomnum, String projectid, String total_amount) {
        // The roomnum, projectid and total_amount strings are sent exactly as given. The view
        // hears about success only when the response carries non-null commit data.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().commitPayOtherBill(token, roomnum, projectid, total_amount),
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

}
