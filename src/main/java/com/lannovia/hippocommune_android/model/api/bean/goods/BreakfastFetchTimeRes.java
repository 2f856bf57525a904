/*
 * Response whose data is a list of BreakfastFetchTime groups, each a title with its own value
 * strings; the list is returned as stored.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 早餐取餐时间
 */
public class BreakfastFetchTimeRes extends BaseResponse {

    private List<BreakfastFetchTime> data;

    public List<BreakfastFetchTime> getData() {
        return data;
    }

    public void setData(List<BreakfastFetchTime> data) {
        this.data = data;
    }
}
