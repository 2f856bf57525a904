/*
 * Sends a reply to a user message through the mine service and reports the result to a simple
 * view. reply_user shows loading, then success calls reqSuccess and failure calls reqError without
 * logging the server code or message. Loading closes in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleView;

public class ReplyPresenter extends BasePresenter<ISimpleView> {

    public ReplyPresenter(ISimpleView simpleView) {
        attachView(simpleView);
    }

    /**
     * reply user message
     *
     * @param id      message id
     * @param message message details
     */
    public void reply_user(String id, String message) {
        // The cached token is read but not passed through checkToken, so the request is sent with
        // whatever value the cache returns.
        final String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().reply_user(token, id, message), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse baseResponse) {
                attachedView.reqSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.reqError();
            }
        });
    }
}
