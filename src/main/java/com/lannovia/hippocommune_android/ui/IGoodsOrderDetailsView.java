/*
 * IView for one GoodsOrderDetails: a loading pair, the loaded details, a titled confirm step, a
 * status-change message and a delete notice.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;

/**
 * 商品订单详情
 */
public interface IGoodsOrderDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestGoodsOrderDetailsSuccess(GoodsOrderDetails result);

    void onChangeStatusConfirm(String title);

    void onChangeStatusSuccess(String message);

    void onOrderDelete();
}
