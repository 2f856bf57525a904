/*
 * Holds only the o_sn string of a newly created order; it is null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * 新建的订单
 */
public class CreateOrder {

    private String o_sn;

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }
}
