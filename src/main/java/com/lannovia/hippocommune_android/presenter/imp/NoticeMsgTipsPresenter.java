/*
 * Fetches the notice-message tip data for the logged-in user and passes it to the view attached in
 * the constructor. When no usable token is cached, no request is made. A failed request changes
 * nothing on screen.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.imp.INoticeMsgTipsView;

public class NoticeMsgTipsPresenter extends BasePresenter<INoticeMsgTipsView> {

    private static String TAG = NoticeMsgTipsPresenter.class.getSimpleName();

    public NoticeMsgTipsPresenter(INoticeMsgTipsView iNoticeMsgTipsView) {
        attachView(iNoticeMsgTipsView);
    }

    /**
     * 更新消息提示
     */
    public void updataNoticeMsgTips() {
        String token = AppCacheModel.getValue("token");
        // A null, empty or whitespace-only token returns here, so the mine service is only called
        // when a token with visible characters is cached.
        if (token == null || token.trim().length() <= 0) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getNoticeMsgTips(token), new ResponseSubscriber<NoticeMsgTips>() {
            @Override
            protected void requestSuccess(NoticeMsgTips noticeMsgTips) {
                // The view receives only the data part of the response, not the response wrapper.
                attachedView.updateNoticeMsgTips(noticeMsgTips.getData());
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                //此处不处理，静默
            }

            @Override
            protected void requestComplete() {
                //此处不操作
            }
        });

    }
}
