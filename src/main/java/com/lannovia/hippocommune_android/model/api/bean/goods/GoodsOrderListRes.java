/*
 * Response wrapper carrying a list of GoodsOrder entries plus one lastid String, which sits at the
 * top level beside the list rather than inside any entry.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 商品订单列表
 */
public class GoodsOrderListRes extends BaseResponse {

    private List<GoodsOrder> data;
    private String lastid;

    public List<GoodsOrder> getData() {
        return data;
    }

    public void setData(List<GoodsOrder> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
