/*
 * Response whose data is a plain list of time strings; no parsing or sorting is done here.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 取货时间列表
 */
public class FetchTimeRes extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
