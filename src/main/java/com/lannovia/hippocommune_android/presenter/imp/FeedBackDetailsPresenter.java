/*
 * Loads one leave-message entry for a comment ID and passes it to the IFeedBackDetailsView. The
 * loading indicator is shown for the whole request and closed from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFeedBackDetailsView;

/**
 * 留言互动
 */
public class FeedBackDetailsPresenter extends BasePresenter<IFeedBackDetailsView> {

    public FeedBackDetailsPresenter(IFeedBackDetailsView view) {
        attachView(view);
    }

    public void moreComment(String comment_id) {
        String token = AppCacheModel.getValue("token");
        // There is no checkToken call here: the request is sent with whatever value the cache
        // returns for "token".
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().moreComment(token, comment_id), new ResponseSubscriber<FeedBackListInfo>() {
            @Override
            protected void requestSuccess(FeedBackListInfo feedBackListInfo) {

                // Only the first element of the response's comment list is passed on, and any
                // further elements are ignored.
                attachedView.getDetails(feedBackListInfo.getData().getComment().get(0));
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("FeedBackDetailsPresenter", "moreComment", responseCode, responseMessage);
            }
        });
    }

}
