/*
 * Paged Topic list with a loading pair and collect, cancel-collect and thumb callbacks that take
 * no arguments and so name no topic.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;

/**
 * 收藏的话题
 */
public interface IFavoriteTopicView extends IListView<Topic> {

    void showLoading();

    void closeLoading();

    void onCollectionSuccess();

    void onCancelCollectionSuccess();

    void onThumbSuccess();
}
