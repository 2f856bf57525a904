/*
 * IView with a pay success carrying message, extra and date, a failure with code and message, and
 * a signal that a top-up is needed.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 余额支付
 */
public interface IPayView extends IView {

    void paySuccess(String message, String extra, String date);

    void payFail(String code, String message);

    void needTopUp();
}
