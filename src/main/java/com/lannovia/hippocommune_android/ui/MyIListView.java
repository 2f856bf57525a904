/*
 * Paged list of T that adds a pay success carrying BillCommitRes and a pay failure carrying a
 * message.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;

/**
 * 消息列表（含账单支付）
 */
public interface MyIListView<T> extends IListView<T> {

    void payOrdersSuccess(BillCommitRes billCommitRes);

    void payOrdersError(String message);
}
