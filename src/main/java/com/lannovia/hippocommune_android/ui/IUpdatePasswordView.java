/*
 * IView with a loading pair and an update success with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 找回密码
 */
public interface IUpdatePasswordView extends IView {

    void showLoading();

    void closeLoading();

    void onUpdateSuccess();
}
