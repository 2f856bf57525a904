/*
 * Response wrapper holding three separate String lists beside BaseResponse's fields. Nothing here
 * ties their lengths or indexes together. A caller that pairs entries across lists must check each
 * index against every list it reads.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 洗衣取送时间：data 为取送方式，in_data 为日期，time_arr 为时间
 */
public class WashClothesFetchTimeRes extends BaseResponse {

    private List<String> data;
    private List<String> in_data;
    private List<String> time_arr;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getIn_data() {
        return in_data;
    }

    public void setIn_data(List<String> in_data) {
        this.in_data = in_data;
    }

    public List<String> getTime_arr() {
        return time_arr;
    }

    public void setTime_arr(List<String> time_arr) {
        this.time_arr = time_arr;
    }
}
