/*
 * View contract for adding a cotenant: loading state plus one success callback.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 添加同住人
 */
public interface IAddCotenantView extends IView {

    void showLoading();

    void closeLoading();

    void onAddCotenantSuccess();
}
