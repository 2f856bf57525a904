/*
 * Wraps the list of certificate types under data, next to the inherited response fields; data
 * stays null until something sets it.
 */
package com.lannovia.hippocommune_android.model.api.bean.certification;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 认证类型列表
 */
public class CertificationTypeRes extends BaseResponse {

    private List<CertificationType> data;

    public List<CertificationType> getData() {
        return data;
    }

    public void setData(List<CertificationType> data) {
        this.data = data;
    }
}
