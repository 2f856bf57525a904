/*
 * Wraps a page of repair orders: data holds FixOrder items and lastid a string from the same
 * response, and getData returns the stored list itself rather than a copy.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 维修订单列表
 */
public class FixOrderRes extends BaseResponse {

    private List<FixOrder> data;
    private String lastid;

    public List<FixOrder> getData() {
        return data;
    }

    public void setData(List<FixOrder> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
