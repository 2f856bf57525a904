/*
 * Wraps the result of creating a top-up order. RechargeOrder holds o_sn and total_money, both as
 * strings, and data stays null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 创建充值订单
 */
public class CreateRechargeOrderRes extends BaseResponse {

    private RechargeOrder data;

    public RechargeOrder getData() {
        return data;
    }

    public void setData(RechargeOrder data) {
        this.data = data;
    }

    public static class RechargeOrder {

        private String o_sn;
        /**
         * total_money stays text, such as "100.00", so it must be parsed before any numeric
         * comparison with the amount entered.
         */
        private String total_money;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
