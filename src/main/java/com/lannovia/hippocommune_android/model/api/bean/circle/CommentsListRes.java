/*
 * Holds one page of topic comments plus lastid, a string paging marker. lastid is never parsed
 * here, and both fields stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 话题评论列表
 */
public class CommentsListRes extends BaseResponse {

    private List<Comments> data;
    private String lastid;

    public List<Comments> getData() {
        return data;
    }

    public void setData(List<Comments> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
