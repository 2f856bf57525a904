/*
 * Response whose data is a CreateOrder, so the new order number is read through
 * getData().getO_sn().
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 下单
 */
public class CreateOrderRes extends BaseResponse {

    private CreateOrder data;

    public CreateOrder getData() {
        return data;
    }

    public void setData(CreateOrder data) {
        this.data = data;
    }
}
