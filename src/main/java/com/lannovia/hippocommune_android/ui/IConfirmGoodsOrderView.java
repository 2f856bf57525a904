/*
 * Screen callbacks on top of IView: a loading pair, one call carrying the initial form data, and
 * one for the created order.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

/**
 * 确认商品订单
 */
public interface IConfirmGoodsOrderView extends IView {

    void showLoading();

    void closeLoading();

    /**
     * Unlike IClothesOrderView, this call carries a single time list beside the addresses and
     * coupons.
     */
    void onGetInitDataSuccess(List<FetchAddress> addressList, List<String> timeList, List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder order);
}
