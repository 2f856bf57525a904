/*
 * Response for a nickname change, holding the stored nickname so callers can refresh the shown
 * name from it.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 修改昵称结果：nickname 为新昵称
 */
public class UpdateNickname extends BaseResponse {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
