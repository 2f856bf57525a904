/*
 * IView with a loading pair and a success/error pair, neither of which takes arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 只有成功与失败的请求
 */
public interface ISimpleView extends IView {

    void showLoading();

    void closeLoading();

    void reqSuccess();

    void reqError();
}
