/*
 * Lets a screen receive the unread notice count, as text, to display.
 */
package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.IView;

/**
 * 未读消息提示
 */
public interface INoticeMsgTipsView extends IView {

    void updateNoticeMsgTips(String tipNum);
}
