/*
 * IView with a loading pair, the loaded TopicDetails, and collect, cancel-collect and thumb
 * successes with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;

/**
 * 话题详情
 */
public interface ITopicDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestTopicDetailsView(TopicDetails topicDetails);

    void onCollectionSuccess();

    void onCancelCollectionSuccess();

    void onThumbSuccess();
}
