/*
 * Breakfast order details screen: callbacks carry the loaded order, a title for a status-change
 * confirmation, the result message of a status change, and the deletion.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;

/**
 * 早餐订单详情
 */
public interface IBreakfastOrderDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestBreakfastOrderDetailsSuccess(BreakfastOrderDetails result);

    void onChangeStatusConfirm(String title);

    void onChangeStatusSuccess(String message);

    void onOrderDelete();
}
