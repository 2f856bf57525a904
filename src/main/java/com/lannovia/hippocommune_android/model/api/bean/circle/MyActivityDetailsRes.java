/*
 * Wraps one MyActivityDetails object under data, beside the fields inherited from BaseResponse;
 * nothing here validates or transforms it.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 我的活动详情
 */
public class MyActivityDetailsRes extends BaseResponse {

    private MyActivityDetails data;

    public MyActivityDetails getData() {
        return data;
    }

    public void setData(MyActivityDetails data) {
        this.data = data;
    }
}
