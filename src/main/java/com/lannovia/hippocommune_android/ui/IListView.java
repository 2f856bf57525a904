/*
 * Base paged-list contract: refresh and append calls each carry a data batch with its lastID, and
 * no-more-data and completion are separate signals.
 */
package com.lannovia.hippocommune_android.ui;

import java.util.List;

/**
 * 分页列表：lastID 为空时刷新，否则加载下一页
 */
public interface IListView<T> extends IView {

    void onRefreshData(List<T> data, String lastID);

    void onUpdateData(List<T> data, String lastID);

    void onNoMoreData();

    void onComplete();
}
