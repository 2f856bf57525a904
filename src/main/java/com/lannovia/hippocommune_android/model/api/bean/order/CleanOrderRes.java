/*
 * Holds a cleaning-order list response: a list of CleanOrder items plus a lastid string, added to
 * BaseResponse; both stay null until a setter fills them.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 保洁订单列表
 */
public class CleanOrderRes extends BaseResponse {

    private List<CleanOrder> data;
    private String lastid;

    public List<CleanOrder> getData() {
        return data;
    }

    public void setData(List<CleanOrder> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
