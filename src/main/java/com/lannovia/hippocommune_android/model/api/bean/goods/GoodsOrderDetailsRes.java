/*
 * Response wrapper that adds the order details object, under data, to the common fields inherited
 * from BaseResponse.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 商品订单详情
 */
public class GoodsOrderDetailsRes extends BaseResponse {

    private GoodsOrderDetails data;

    public GoodsOrderDetails getData() {
        return data;
    }

    public void setData(GoodsOrderDetails data) {
        this.data = data;
    }
}
