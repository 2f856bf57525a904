/*
 * Not an IView: a total-card update, a per-item amount change and a details-dialog request.
 */
package com.lannovia.hippocommune_android.ui;

import android.view.View;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * 商品数量变化（购物车动画）
 */
public interface IShoppingAnimView {

    void onUpdateTotalCard();

    /**
     * Besides the item, status and amount, this call receives a View, an int[] location and a
     * radius.
     */
    void onItemAmountChanged(Goods bean, int status, int amount, View view, int[] location, int radius);

    void showDetailsDialog(Goods bean, String cateID);
}
