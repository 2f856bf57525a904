/*
 * Third-party registration screen: loading state and a login-success callback.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 第三方登录设置密码并注册
 */
public interface IBindRegisterView extends IView {

    void showLoading();

    void closeLoading();

    void loginSuccess();
}
