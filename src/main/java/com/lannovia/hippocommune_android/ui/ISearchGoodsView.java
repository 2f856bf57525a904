/*
 * Paged Goods list with a loading pair and a call that supplies the list of HotHistory entries.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;

import java.util.List;

/**
 * 搜索商品
 */
public interface ISearchGoodsView extends IListView<Goods> {

    void showLoading();

    void closeLoading();

    void onGetHotHistorySuccess(List<HotHistory> hotList);
}
