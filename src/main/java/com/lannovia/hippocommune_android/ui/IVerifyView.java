package com.lannovia.hippocommune_android.ui;

/**
 * 获取短信验证码
 */
public interface IVerifyView extends IView {
}
