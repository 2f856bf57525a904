/*
 * Paged Topic list with a needRefresh request besides the collect, cancel-collect and thumb
 * callbacks that take no arguments.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;

/**
 * 话题列表
 */
public interface ITopicListView extends IListView<Topic> {

    void showLoading();

    void closeLoading();

    void needRefresh();

    void onCollectionSuccess();

    void onCancelCollectionSuccess();

    void onThumbSuccess();
}
