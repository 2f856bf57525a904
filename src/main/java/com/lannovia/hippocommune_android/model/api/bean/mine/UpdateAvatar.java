/*
 * Response for an avatar change that carries the new image address in avatar, next to the base
 * response fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 修改头像结果：avatar 为新头像地址
 */
public class UpdateAvatar extends BaseResponse {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
