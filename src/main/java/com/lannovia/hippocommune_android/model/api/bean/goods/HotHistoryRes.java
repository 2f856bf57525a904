/*
 * Response wrapper that adds a list of HotHistory entries, each holding one names String, to
 * BaseResponse's fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 热门搜索
 */
public class HotHistoryRes extends BaseResponse {

    private List<HotHistory> data;

    public List<HotHistory> getData() {
        return data;
    }

    public void setData(List<HotHistory> data) {
        this.data = data;
    }
}
