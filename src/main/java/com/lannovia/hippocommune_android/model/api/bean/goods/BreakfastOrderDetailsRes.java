/*
 * Response whose data is a single BreakfastOrderDetails object, null until set and returned as
 * stored.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 早餐订单详情
 */
public class BreakfastOrderDetailsRes extends BaseResponse {

    private BreakfastOrderDetails data;

    public BreakfastOrderDetails getData() {
        return data;
    }

    public void setData(BreakfastOrderDetails data) {
        this.data = data;
    }
}
