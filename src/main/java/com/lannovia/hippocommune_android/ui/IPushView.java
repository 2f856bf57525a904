/*
 * IView with one completion signal and no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 上报推送注册ID
 */
public interface IPushView extends IView {

    void onPushComplete();
}
