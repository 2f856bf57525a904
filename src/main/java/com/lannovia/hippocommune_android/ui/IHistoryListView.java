/*
 * Generic IView that receives one T of history data, or a message when there is none.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 用电历史
 */
public interface IHistoryListView<T> extends IView {

    void getHistoryListInfo(T data);

    void emptyData(String message);
}
