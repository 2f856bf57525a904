/*
 * Holds one page of Topic items plus lastid. Both stay null until set, and lastid is never parsed
 * here, so whatever format the server uses passes through unchanged.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 话题列表
 */
public class TopicListRes extends BaseResponse {

    private List<Topic> data;
    private String lastid;

    public List<Topic> getData() {
        return data;
    }

    public void setData(List<Topic> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
