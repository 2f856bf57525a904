/*
 * Lets a child page ask to have its height recomputed; this interface does not extend IView.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 子页面内容变化后调整高度
 */
public interface IAdjustFragmentView {

    void adjustFragmentHeight();
}
