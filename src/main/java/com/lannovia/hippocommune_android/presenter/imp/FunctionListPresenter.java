/*
 * Manages the function list. getAllNav loads every navigation entry and hands the whole response
 * to IFunctionListView, while updateFunctionList saves the user's custom function selection and
 * tells the view which code was saved. Both show loading and close it from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionListView;

public class FunctionListPresenter extends BasePresenter<IFunctionListView> {

    public FunctionListPresenter(IFunctionListView functionListView) {
        attachView(functionListView);
    }

    /**
     * functionCode is final so the callbacks can pass it back unchanged; the view learns which
     * selection took effect only through that echoed code.
     */
    public void updateFunctionList(final String functionCode) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().setCustomFunction(token, functionCode), new
                    ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            attachedView.updateSuccess(functionCode);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // A 150 response code still counts as success for the view and is
                            // logged like any other failure; every other code is only logged.
                            if (responseCode.equals("150")) {
                                attachedView.updateSuccess(functionCode);
                            }
                            failLog("FunctionListPresenter", "updateFunctionList", responseCode, responseMessage);
                        }
                    });
        }
    }

    /**
     * Loads the full list without checkToken, sending the token as it was read from the cache.
     */
    public void getAllNav() {
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getFunctionService().getAllNav(token), new ResponseSubscriber<FunctionListRes>
                ()  {
                    @Override
                    protected void requestSuccess(FunctionListRes functionListRes) {
                        attachedView.onDataList(functionListRes);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(  "FunctionListPresenter","updateFunctionList", responseCode, responseMessage);
                    }
                });
    }
}
