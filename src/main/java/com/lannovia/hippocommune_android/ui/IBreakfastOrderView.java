/*
 * Breakfast order confirmation: one callback delivers pickup addresses, pickup times and coupons
 * together as initial data, and commit success returns the created order; it also shows loading
 * state.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTime;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

/**
 * 确认早餐订单
 */
public interface IBreakfastOrderView extends IView {

    void showLoading();

    void closeLoading();

    void onGetInitDataSuccess(List<FetchAddress> addressList, List<BreakfastFetchTime> fetchList, List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder order);
}
