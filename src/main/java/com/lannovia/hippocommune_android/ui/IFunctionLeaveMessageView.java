/*
 * IView with a loading pair, a call that supplies the message types, and a commit success with no
 * arguments.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;

/**
 * 留言
 */
public interface IFunctionLeaveMessageView extends IView {

    void showLoading();

    void closeLoading();

    void initType(FeedBackHomeInfo.DataBean typeList);

    void commitSuccess();
}
