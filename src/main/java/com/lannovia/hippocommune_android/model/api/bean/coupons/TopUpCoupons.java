/*
 * Pairs the threshold min_amount with the coupons it grants. min_amount is a string, so comparing
 * it as text would put "100" before "50"; both values must be parsed before they are compared.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import java.util.List;

/**
 * 充值满 min_amount 时赠送的优惠券
 */
public class TopUpCoupons {

    private String min_amount;
    private List<SendCoupons> type_datas;

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public List<SendCoupons> getType_datas() {
        return type_datas;
    }

    public void setType_datas(List<SendCoupons> type_datas) {
        this.type_datas = type_datas;
    }
}
