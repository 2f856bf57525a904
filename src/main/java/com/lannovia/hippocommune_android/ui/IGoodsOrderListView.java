/*
 * Paged GoodsOrder list whose confirm, status-change and delete callbacks each carry the list
 * position of the affected order.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;

/**
 * 商品订单列表
 */
public interface IGoodsOrderListView extends IListView<GoodsOrder> {

    void showLoading();

    void closeLoading();

    void onChangeStatusConfirm(int position, String title);

    void onChangeStatusSuccess(int position, String message);

    void onOrderDelete(int position);
}
