/*
 * Paged FixOrder list with a loading pair and a callback with no arguments after a status change
 * succeeds.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;

/**
 * 维修订单列表
 */
public interface IFixOrderListView extends IListView<FixOrder> {

    void showLoading();

    void closeLoading();

    void onChangeStatusSuccess();
}
