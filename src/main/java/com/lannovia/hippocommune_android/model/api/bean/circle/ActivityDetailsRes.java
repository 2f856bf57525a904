/*
 * Wraps a single ActivityDetails object under data, beside the fields inherited from BaseResponse;
 * data stays null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 活动详情
 */
public class ActivityDetailsRes extends BaseResponse {

    private ActivityDetails data;

    public ActivityDetails getData() {
        return data;
    }

    public void setData(ActivityDetails data) {
        this.data = data;
    }
}
