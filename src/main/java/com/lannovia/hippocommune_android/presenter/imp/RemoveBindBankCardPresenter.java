/*
 * Removes the user's bound bank card through the bank service and reports the result to a simple
 * view. removeBindBank shows loading first, so the token-rejection path must close it itself
 * before returning. Success and failure each close loading, then call reqSuccess or reqError; the
 * completion hook is empty.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleView;

public class RemoveBindBankCardPresenter extends BasePresenter<ISimpleView> {

    private static final String TAG = "BindBankCardPresenter";

    public RemoveBindBankCardPresenter(ISimpleView iSimpleView) {
        attachView(iSimpleView);
    }

    public void removeBindBank() {
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        // Because showLoading ran before this check, returning without closeLoading would leave
        // the loading view open.
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        assert token != null;
        addApiSubScribe(ServiceFactory.getBankService().removeBindBankCard(token),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse removeBindBankCardRes) {
                        attachedView.closeLoading();
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "getBindTypeList", responseCode, responseMessage);
                        // Loading is closed before reqError so the view is no longer blocked when
                        // it handles the error.
                        attachedView.closeLoading();
                        attachedView.reqError();
                    }
                });
    }
}
