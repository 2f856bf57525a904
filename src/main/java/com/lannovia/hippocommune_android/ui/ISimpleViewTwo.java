/*
 * Unlike ISimpleView this has no closeLoading, and its error carries a code and a message.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 只有成功与失败（带错误码和信息）的请求
 */
public interface ISimpleViewTwo extends IView {

    void showLoading();

    void reqSuccess();

    void reqError(String code, String message);
}
