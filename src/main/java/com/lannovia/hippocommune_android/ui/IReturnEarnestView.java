/*
 * IView with a loading pair and a success that carries a rule string and a message.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 退订金
 */
public interface IReturnEarnestView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestSuccess(String rule, String message);
}
