/*
 * IView with a loading pair, a payment success carrying message, extra and date, and a payment
 * failure with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 第三方支付
 */
public interface IPayCurrencyView extends IView {

    void showLoading();

    void closeLoading();

    void onPayCurrencySuccess(String message, String extra, String date);

    void onPayCurrencyFail();
}
