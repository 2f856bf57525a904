/*
 * Holds one page of ActivityX items together with lastid. Both are null until set, and lastid is
 * kept as an opaque string that is never parsed here.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 活动列表，lastid 为下一页的分页标记
 */
public class ActivityListRes extends BaseResponse {

    private List<ActivityX> data;
    private String lastid;

    public List<ActivityX> getData() {
        return data;
    }

    public void setData(List<ActivityX> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
