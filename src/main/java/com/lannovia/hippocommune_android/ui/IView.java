/*
 * Root contract for most view interfaces here: a toast by string resource id or by text, a network
 * check and a login redirect.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 所有View的基类接口
 */
public interface IView {

    void showToast(int textRes);

    void showToast(String text);

    /**
     * 网络请求前判断是否有网络
     */
    boolean isNetConnected();

    /**
     * 未登录时跳转到登录页面
     */
    void needLogin();
}
