/*
 * Breakfast screen: one callback delivers this week's and next week's categories together with the
 * advertisement list, next to loading state.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * 早餐
 */
public interface IBreakfastView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestCategorySuccess(List<GoodsCategory> thisWeek, List<GoodsCategory> nextWeek, List<GoodsAds> advertisementList);
}
