/*
 * IView with a single status-update call.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 首页
 */
public interface IMainPageViewV2 extends IView {

    void updateStatus();
}
