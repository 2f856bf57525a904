/*
 * Response holding a list of Goods together with a lastid string and a desc string; none of the
 * three is derived from another here.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 商品列表，desc 为列表的提示说明
 */
public class GoodsListRes extends BaseResponse {

    private List<Goods> data;
    /**
     * Kept as a string; nothing here reads it or ties it to the items in data.
     */
    private String lastid;
    private String desc;

    public List<Goods> getData() {
        return data;
    }

    public void setData(List<Goods> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
