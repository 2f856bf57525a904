/*
 * IView with a loading pair and a success that returns the updated text.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 修改昵称
 */
public interface ISingleEditView extends IView {

    void showLoading();

    void closeLoading();

    void updateSuccess(String text);
}
