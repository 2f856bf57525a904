/*
 * Screen callbacks on top of IView: a loading pair, one call that delivers every list the order
 * form starts from, and one that receives the created order.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

/**
 * 确认洗衣订单
 */
public interface IClothesOrderView extends IView {

    void showLoading();

    void closeLoading();

    /**
     * Addresses, fetch types, fetch dates, fetch times and coupons all arrive together in this
     * single call.
     */
    void onGetInitDataSuccess(List<FetchAddress> addressList, List<String> fetchTypeList, List<String> fetchDateList, List<String> fetchTimeList, List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder order);
}
