/*
 * Paged-list contract shaped like IListView, but with house-prefixed names and no lastID in its
 * data callbacks.
 */
package com.lannovia.hippocommune_android.ui;

import java.util.List;

/**
 * 精选房源列表
 */
public interface IHouseListView<T> extends IView {

    void onHouseRefresh(List<T> data);

    void onHouseUpdate(List<T> data);

    void onHouseNoMore();

    void onHouseComplete();
}
