/*
 * The count arrives as a String, so a caller compares or parses it rather than reading an int.
 */
package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 未读消息数（data 为数量，"0" 表示没有未读）
 */
public class NoticeMsgTips extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
