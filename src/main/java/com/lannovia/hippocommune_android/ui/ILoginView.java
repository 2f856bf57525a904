/*
 * IView with a loading pair, a login success call, and a separate branch for when a phone must be
 * bound.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 登录
 */
public interface ILoginView extends IView {

    void showLoading();

    void closeLoading();

    void onLoginSuccess();

    void needBindPhone();
}
