/*
 * A single callback, not tied to IView, that takes the message of a confirmed dialog.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 生活订单列表页
 */
public interface ILiveOrderListFragmentView {

    void onMessageDialogConfirm(String message);
}
