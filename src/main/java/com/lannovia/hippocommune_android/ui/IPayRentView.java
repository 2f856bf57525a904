/*
 * IView with a loading pair, form init from PayRentInitRes.PayRentInit, a commit success, and a
 * coupon-list update.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;

import java.util.List;

/**
 * 缴房租
 */
public interface IPayRentView extends IView {

    void showLoading();

    void closeLoading();

    void initForm(PayRentInitRes.PayRentInit payRentInit);

    void commitSuccess(PayRentRes.PayRent data);

    /**
     * This is its own onUpdateData, not IListView's, since this interface extends only IView; it
     * takes nothing but the coupon list.
     */
    void onUpdateData(List<Coupons> couponsList);
}
