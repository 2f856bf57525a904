/*
 * IView with a loading pair, a success carrying a key string, and a failure with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 上传文件
 */
public interface UpLoadView extends IView {

    void showLoading();

    void closeLoading();

    void upLoadSuccess(String key);

    void uploadError();
}
