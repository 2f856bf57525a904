/*
 * Response wrapper whose data holds the user's profile as a UserInfo, beside the shared base
 * response fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 用户信息
 */
public class UserInfoRes extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
