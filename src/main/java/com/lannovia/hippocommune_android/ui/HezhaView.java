/*
 * View contract with a single callback to show a loading state.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 合闸
 */
public interface HezhaView extends IView {

    void showLoading();
}
