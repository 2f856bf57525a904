/*
 * Wraps an UpdateMessage under data, added to BaseResponse; data stays null until set, so check it
 * before reading any update field.
 */
package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 版本更新检查
 */
public class UpdateRes extends BaseResponse {

    private UpdateMessage data;

    public UpdateMessage getData() {
        return data;
    }

    public void setData(UpdateMessage data) {
        this.data = data;
    }
}
