/*
 * A generic page response whose element type T is chosen by the caller, so one class serves every
 * paged list. Both data and lastid stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean;

import java.util.List;

/**
 * 通用的分页列表响应
 *
 * data 为当前页的数据，lastid 为下一页请求要带上的最后一条 ID
 */
public class ListRes<T> extends BaseResponse {

    private List<T> data;
    private String lastid;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
