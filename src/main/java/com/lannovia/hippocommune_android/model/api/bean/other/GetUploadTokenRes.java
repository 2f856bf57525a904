/*
 * Returns the two strings an upload needs, added to BaseResponse; both stay null until set, so
 * check them before starting an upload.
 */
package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 七牛上传凭证：uploadToken 为上传 token，key 为文件在七牛的 key
 */
public class GetUploadTokenRes extends BaseResponse {

    private String uploadToken;
    private String key;

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
