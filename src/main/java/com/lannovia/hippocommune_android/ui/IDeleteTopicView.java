/*
 * A single callback, not tied to IView, that receives the list position whose delete popup should
 * open.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 删除话题
 */
public interface IDeleteTopicView {

    void showDeleteTopicPop(int position);
}
