/*
 * Response holding a list of BreakfastOrder entries plus a separate lastid string.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 早餐订单列表
 */
public class BreakfastOrderListRes extends BaseResponse {

    private List<BreakfastOrder> data;
    /**
     * Not derived from data here, and it stays null when unset.
     */
    private String lastid;

    public List<BreakfastOrder> getData() {
        return data;
    }

    public void setData(List<BreakfastOrder> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
