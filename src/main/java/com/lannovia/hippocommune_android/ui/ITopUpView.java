/*
 * IView with a loading pair, a coupon init call, and an order-creation success.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCoupons;

import java.util.List;

/**
 * 充值
 */
public interface ITopUpView extends IView {

    void showLoading();

    void closeLoading();

    /**
     * Coupons arrive beside a list of fixed amounts as strings.
     */
    void initCoupons(List<TopUpCoupons> dataList, List<String> fixedAmount);

    /**
     * The created order comes back as an id and an amount, both strings.
     */
    void createOrderSuccess(String orderID, String amount);
}
