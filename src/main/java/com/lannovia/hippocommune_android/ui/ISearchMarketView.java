/*
 * Not an IView: exposes a String-keyed map of selected Goods for other code to read.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

import java.util.Map;

/**
 * 搜索时选中的商品
 */
public interface ISearchMarketView {

    Map<String, Goods> getSearchSelectMap();
}
