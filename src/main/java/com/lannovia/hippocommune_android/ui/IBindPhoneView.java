/*
 * Phone binding after a third-party login, built on IVerifyView. needRegister hands back the
 * entered values together with the third-party identity.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 第三方登录绑定手机号
 */
public interface IBindPhoneView extends IVerifyView {

    void showLoading();

    void closeLoading();

    void needRegister(String phone, String verifyCode, String type, String openID, String nickname, String headUrl);

    void onLoginSuccess();
}
