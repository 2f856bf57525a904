/*
 * IView with a loading pair and a rating success with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 订单评价
 */
public interface IRatingView extends IView {

    void showLoading();

    void closeLoading();

    void onRatingSuccess();
}
