/*
 * Fetches the user's leave-message list one page at a time and feeds it to a generic IListView.
 * Each response either replaces the list, appends to it or reports that there is no more data. The
 * page number serves as the paging key, so null is passed where other list presenters pass a last
 * ID.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 留言信息列表
 */
public class FeedBackListPresenter extends BasePresenter<IListView<FeedBackListInfo.DataBean.CommentBean>> {

    public FeedBackListPresenter(IListView<FeedBackListInfo.DataBean.CommentBean> view) {
        attachView(view);
    }

    /**
     * pagesize is sent as a string and acts as the page index: 1 or less means the first page, and
     * anything higher means a further page.
     */
    public void leaveMessageList(int pagesize) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().leaveMessageList(token, pagesize + ""), new ResponseSubscriber<FeedBackListInfo>() {
            @Override
            protected void requestSuccess(FeedBackListInfo feedBackListInfo) {

                List<FeedBackListInfo.DataBean.CommentBean> commentBeen = feedBackListInfo.getData().getComment();
                // Worked case: pagesize 1 with five comments calls onRefreshData, pagesize 3 with
                // five comments calls onUpdateData, and pagesize 3 with none calls onNoMoreData. A
                // first page with no comments makes no data callback at all.
                if (pagesize > 1) {
                    if (commentBeen.size() > 0) {
                        attachedView.onUpdateData(commentBeen, null);
                    } else {
                        attachedView.onNoMoreData();
                    }
                } else {
                    if (commentBeen.size() > 0) {
                        attachedView.onRefreshData(commentBeen, null);
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("FeedBackListPresenter", "leaveMessageList", responseCode, responseMessage);
            }
        });
    }


}
