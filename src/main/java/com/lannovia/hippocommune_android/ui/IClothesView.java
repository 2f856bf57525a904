/*
 * IView with a loading pair and one call that hands over the loaded GoodsCategory list.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * 洗衣
 */
public interface IClothesView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestCategorySuccess(List<GoodsCategory> categoryList);
}
