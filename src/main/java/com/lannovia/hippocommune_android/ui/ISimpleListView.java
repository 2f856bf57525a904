/*
 * Non-paged list view: the whole T arrives in one call, then onComplete follows.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 不分页的列表
 */
public interface ISimpleListView<T> extends IView {

    void showLoading();

    void closeLoading();

    void getListInfo(T list);

    void onComplete();
}
