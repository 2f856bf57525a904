/*
 * IView with a loading pair, a call that fills the form from CleanInitRes.CleanInit, and one that
 * receives the created CleanReserveOrder.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;

/**
 * 预约保洁
 */
public interface IFunctionCleanView extends IView {

    void showLoading();

    void closeLoading();

    void initForm(CleanInitRes.CleanInit initData);

    /**
     * A failure arrives as a code and a message, both strings.
     */
    void loadError(String code, String message);

    void commitSuccess(CleanReserveOrder reserveOrder);
}
