/*
 * Joins IView with IShoppingView and IShoppingAnimView, so one screen handles cart amounts and
 * their animation besides categories, ads and a description.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * 商品分类（含购物车）
 */
public interface IGoodsView extends IView, IShoppingView, IShoppingAnimView {

    void showLoading();

    void closeLoading();

    void onRequestCategorySuccess(List<GoodsCategory> categoryList, List<GoodsAds> advertisementList);

    void onUpdateDescription(String desc);
}
