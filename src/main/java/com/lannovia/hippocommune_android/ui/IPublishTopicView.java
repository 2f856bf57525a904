/*
 * IView with a loading pair, a content-image upload success, and a publish success with no
 * arguments.
 */
package com.lannovia.hippocommune_android.ui;

import java.util.Map;

/**
 * 发布话题
 */
public interface IPublishTopicView extends IView {

    void showLoading();

    void closeLoading();

    /**
     * Hands back the title and text together with a string-to-string map of results.
     */
    void onUpdateContentImageSuccess(String title, String text, Map<String, String> resultMap);

    void onPublishTopicSuccess();
}
