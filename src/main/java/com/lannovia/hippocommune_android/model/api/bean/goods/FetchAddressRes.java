/*
 * Response whose data is a list of FetchAddress entries, each of which is Parcelable.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 取货地址列表
 */
public class FetchAddressRes extends BaseResponse {

    private List<FetchAddress> data;

    public List<FetchAddress> getData() {
        return data;
    }

    public void setData(List<FetchAddress> data) {
        this.data = data;
    }
}
