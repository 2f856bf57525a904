/*
 * Not an IView: a single refresh call with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 刷新商品列表
 */
public interface IUpdateGoodsListView {

    void updateView();
}
