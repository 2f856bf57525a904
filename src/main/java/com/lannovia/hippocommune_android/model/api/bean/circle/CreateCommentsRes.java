/*
 * Returns the newly created comment as one Comments object under data, next to the inherited
 * response fields; data is null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 发表评论，返回新评论
 */
public class CreateCommentsRes extends BaseResponse {

    private Comments data;

    public Comments getData() {
        return data;
    }

    public void setData(Comments data) {
        this.data = data;
    }
}
