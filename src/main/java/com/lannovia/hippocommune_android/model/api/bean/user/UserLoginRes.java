/*
 * Login response with the same shape as RegisterRes; AccountService returns it from login, qcLogin
 * and bindPhone.
 */
package com.lannovia.hippocommune_android.model.api.bean.user;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 登录结果：access_token 为之后请求要带的 token
 */
public class UserLoginRes extends BaseResponse {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
