/*
 * IView with a loading pair and a callback that delivers one FeedBackListInfo.DataBean.CommentBean
 * for display.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;

/**
 * 留言详情
 */
public interface IFeedBackDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void getDetails(FeedBackListInfo.DataBean.CommentBean commentBean);
}
