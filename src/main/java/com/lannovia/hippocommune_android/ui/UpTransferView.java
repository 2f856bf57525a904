/*
 * IView with showLoading but no closeLoading, plus success and error calls that take no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 转租
 */
public interface UpTransferView extends IView {

    void showLoading();

    void upTransferSuccess();

    void upTransferError();
}
