/*
 * Not an IView: a show/hide pair for the background and a request for the details dialog.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * 购物车所在界面
 */
public interface IShoppingCardView {

    void showBackground();

    void hideBackground();

    void showDetailsDialog(Goods bean, String cateID);
}
