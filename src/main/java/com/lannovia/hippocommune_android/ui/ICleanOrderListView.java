/*
 * Cleaning order list built on IListView, with loading state and a status-change success callback.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;

/**
 * 保洁订单列表
 */
public interface ICleanOrderListView extends IListView<CleanOrder> {

    void showLoading();

    void closeLoading();

    void onChangeStatusSuccess();
}
