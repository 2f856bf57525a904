/*
 * Response with data, a list of GoodsCategory entries, and a separate advs list of GoodsAds. The
 * two lists are independent, and either may be null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 商品分类与幻灯广告
 */
public class GoodsCategoryRes extends BaseResponse {

    private List<GoodsCategory> data;
    private List<GoodsAds> advs;

    public List<GoodsCategory> getData() {
        return data;
    }

    public void setData(List<GoodsCategory> data) {
        this.data = data;
    }

    public List<GoodsAds> getAdvs() {
        return advs;
    }

    public void setAdvs(List<GoodsAds> advs) {
        this.advs = advs;
    }
}
