/*
 * Backs a cleaning appointment in two steps: initCleanForm loads the data the form is built from,
 * and commitCleanForm sends the filled form and hands the returned order to the view. Both methods
 * show the loading indicator before the token check. They close it at once when checkToken rejects
 * the token, and otherwise from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionCleanView;

/**
 * 预约保洁
 */
public class FunctionCleanPresenter extends BasePresenter<IFunctionCleanView> {

    public FunctionCleanPresenter(IFunctionCleanView view) {
        attachView(view);
    }

    public void initCleanForm() {
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // A null data object leaves initForm uncalled. Failures are passed to loadError with
            // their code and message instead of being logged.
            addApiSubScribe(ServiceFactory.getFunctionService().initCleanForm(token), new ResponseSubscriber<CleanInitRes>() {
                @Override
                protected void requestSuccess(CleanInitRes cleanInitRes) {
                    CleanInitRes.CleanInit data = cleanInitRes.getData();
                    if (data != null) {
                        attachedView.initForm(data);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    attachedView.loadError(responseCode, responseMessage);
                }
            });
        } else {
            attachedView.closeLoading();
        }
    }

    /**
     * All eight values are forwarded to the service in this order, and none of them is checked
     * here.
     */
    public void commitCleanForm(String appointmentTime, String projectID, String roomID, String address, String userName, String contactPhone, String message, String goroom) {
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getFunctionService().
                    commitCleanForm(token, appointmentTime, projectID, roomID, address, userName, contactPhone, message, goroom), new ResponseSubscriber<CleanReserveOrder>() {
                @Override
                protected void requestSuccess(CleanReserveOrder baseResponse) {
                    // The whole CleanReserveOrder response, not just its data, is passed to
                    // commitSuccess.
                    attachedView.commitSuccess(baseResponse);
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    // Failure is only logged here: unlike in initCleanForm, loadError is not
                    // called and no toast is shown.
                    failLog("FunctionCleanPresenter", "commitCleanForm", responseCode, responseMessage);
                }
            });
        } else {
            attachedView.closeLoading();
        }
    }
}
