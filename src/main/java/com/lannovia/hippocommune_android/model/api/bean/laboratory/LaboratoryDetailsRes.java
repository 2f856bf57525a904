/*
 * Wraps one Laboratory object as the data payload of a BaseResponse, held and returned by
 * reference with no checks.
 */
package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 实验室商品详情
 */
public class LaboratoryDetailsRes extends BaseResponse {

    private Laboratory data;

    public Laboratory getData() {
        return data;
    }

    public void setData(Laboratory data) {
        this.data = data;
    }
}
