/*
 * Response whose only added field is a list of SimpleRoom entries, returned as stored by getData
 * and null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 房间列表
 */
public class SimpleRoomListRes extends BaseResponse {

    private List<SimpleRoom> data;

    public List<SimpleRoom> getData() {
        return data;
    }

    public void setData(List<SimpleRoom> data) {
        this.data = data;
    }
}
