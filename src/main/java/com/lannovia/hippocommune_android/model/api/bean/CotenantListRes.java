/*
 * Adds the co-resident list to the common response fields. data stays null until set and is not
 * replaced with an empty list.
 */
package com.lannovia.hippocommune_android.model.api.bean;

import java.util.List;

/**
 * 同住人列表
 */
public class CotenantListRes extends BaseResponse {

    private List<Cotenant> data;

    public List<Cotenant> getData() {
        return data;
    }

    public void setData(List<Cotenant> data) {
        this.data = data;
    }
}
