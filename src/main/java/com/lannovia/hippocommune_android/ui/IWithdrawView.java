/*
 * IView with a loading pair and a withdraw success with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 提现
 */
public interface IWithdrawView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestWithdrawSuccess();
}
