/*
 * Three string fields describe one kind of gift coupon. total_money and bonus_count stay as text,
 * so totals across several SendCoupons must parse each value before adding them.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

/**
 * 赠送的优惠券
 */
public class SendCoupons {

    private String type_name;
    private String total_money;
    private String bonus_count;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(String bonus_count) {
        this.bonus_count = bonus_count;
    }
}
