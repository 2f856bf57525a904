/*
 * Wraps one RefundData under data, added to BaseResponse; data stays null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 退租可选的日期范围及退租原因
 */
public class RefundDateRes extends BaseResponse {

    private RefundData data;

    public RefundData getData() {
        return data;
    }

    public void setData(RefundData data) {
        this.data = data;
    }
}
