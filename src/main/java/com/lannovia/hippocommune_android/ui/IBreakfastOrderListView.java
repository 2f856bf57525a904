/*
 * Breakfast order list built on IListView. Status-change and delete callbacks carry the list
 * position, so the screen can update just that row.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;

/**
 * 早餐订单列表
 */
public interface IBreakfastOrderListView extends IListView<BreakfastOrder> {

    void showLoading();

    void closeLoading();

    void onChangeStatusSuccess(int position, String message);

    void onOrderDelete(int position);
}
