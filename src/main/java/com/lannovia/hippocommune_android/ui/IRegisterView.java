/*
 * IView with a loading pair and a registration success with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 注册
 */
public interface IRegisterView extends IView {

    void showLoading();

    void closeLoading();

    void onRegisterSuccess();
}
