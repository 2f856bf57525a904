/*
 * Carries a list of Laboratory items and a lastid string alongside the BaseResponse fields. Both
 * are stored and returned by reference exactly as set, so an unset list reads as null and callers
 * should check before iterating.
 */
package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 实验室商品列表
 */
public class LaboratoryRes extends BaseResponse {

    private List<Laboratory> data;
    /**
     * Kept as an opaque string. Nothing in this class reads or interprets it.
     */
    private String lastid;

    public List<Laboratory> getData() {
        return data;
    }

    public void setData(List<Laboratory> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
