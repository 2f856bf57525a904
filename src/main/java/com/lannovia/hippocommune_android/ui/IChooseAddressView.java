/*
 * Pickup address chooser: the loaded list arrives with a default address, and a failure delivers a
 * message instead.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

/**
 * 选择自提地址
 */
public interface IChooseAddressView extends IView {

    void showLoading();

    void closeLoading();

    void onGetInitAddressSuccess(List<FetchAddress> addressList, FetchAddress defaultAddress);

    void onGetInitAddressFail(String message);
}
