/*
 * Groups the GoodsOrderItem entries of one day under a date_week label. The list field is named
 * good_list, not goods_list as in GoodsOrder.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * 早餐订单中某一天的商品
 */
public class BreakfastOrderDetailsGoodsList {

    private String date_week;
    private List<GoodsOrderItem> good_list;

    public String getDate_week() {
        return date_week;
    }

    public void setDate_week(String date_week) {
        this.date_week = date_week;
    }

    public List<GoodsOrderItem> getGood_list() {
        return good_list;
    }

    public void setGood_list(List<GoodsOrderItem> good_list) {
        this.good_list = good_list;
    }
}
