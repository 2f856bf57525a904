/*
 * Paged Goods list that also receives a description string.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * 商品列表
 */
public interface IGoodsListView extends IListView<Goods> {

    void onUpdateDescription(String desc);
}
