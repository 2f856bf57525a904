/*
 * Wraps one TopicDetails under data, which is a Topic plus its sharing data, beside the fields
 * inherited from BaseResponse.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 话题详情
 */
public class TopicDetailsRes extends BaseResponse {

    private TopicDetails data;

    public TopicDetails getData() {
        return data;
    }

    public void setData(TopicDetails data) {
        this.data = data;
    }
}
