/*
 * IView with a loading pair and one call delivering a Goods list together with a description
 * string.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

import java.util.List;

/**
 * 晚餐
 */
public interface IDinnerView extends IView {

    void showLoading();

    void closeLoading();

    void onUpdateDinner(List<Goods> dinnerList, String desc);
}
