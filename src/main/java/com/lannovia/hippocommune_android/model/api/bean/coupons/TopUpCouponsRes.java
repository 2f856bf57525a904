/*
 * Carries the coupon tiers in data and the preset amounts in tabs, each amount a string. The two
 * lists are independent: nothing here ties a tab to a tier, and matching an amount to a tier is
 * left to the caller.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 充值赠券信息，tabs 为可选的固定充值金额
 */
public class TopUpCouponsRes extends BaseResponse {

    private List<TopUpCoupons> data;
    private List<String> tabs;

    public List<TopUpCoupons> getData() {
        return data;
    }

    public void setData(List<TopUpCoupons> data) {
        this.data = data;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }
}
