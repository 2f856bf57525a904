/*
 * IView with a loading pair, a details call, and a success/error pair for loading the contract.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;

import java.util.List;

/**
 * 租约详情
 */
public interface IOrderDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onUpdateDetails(OrderDetailsRes.OrderDetails data);

    /**
     * A loaded contract arrives as a list of image strings, and a failure as a message only.
     */
    void getContractSuccess(List<String> imgList);

    void getContractError(String message);
}
