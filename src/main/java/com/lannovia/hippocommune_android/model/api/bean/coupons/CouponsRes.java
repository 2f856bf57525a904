/*
 * Holds one page of Coupons items and lastid, a string paging marker kept without parsing. data
 * and lastid stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponsRes extends BaseResponse {

    private List<Coupons> data;
    private String lastid;

    public List<Coupons> getData() {
        return data;
    }

    public void setData(List<Coupons> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
