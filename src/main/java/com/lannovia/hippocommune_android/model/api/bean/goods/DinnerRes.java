/*
 * Response carrying a Dinner in data and a separate desc string. Read the items through
 * getData().getSingle(), checking each step for null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 餐品
 */
public class DinnerRes extends BaseResponse {

    private Dinner data;
    private String desc;

    public Dinner getData() {
        return data;
    }

    public void setData(Dinner data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
