/*
 * Not an IView: add and minus calls each carry origin and promote prices as strings, plus an
 * update keyed by category id.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 购物车中商品数量变化
 */
public interface IShoppingView {

    void addAmount(String originPrice, String promotePrice);

    void minusAmount(String originPrice, String promotePrice);

    void updateView(String categoryID);
}
