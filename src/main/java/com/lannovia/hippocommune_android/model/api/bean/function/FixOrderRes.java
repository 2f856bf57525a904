/*
 * Response carrying one DataBean that holds an order number, a type, a count and a list of
 * PriceType fee items. Every scalar is a string, so any numeric use needs parsing by the caller.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 提交维修单，需付费时返回待支付订单
 */
public class FixOrderRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String o_sn;
        private String type;
        private String count;
        /**
         * Each PriceType holds a title and a val string; the list is null until set, and no total
         * is computed from it here.
         */
        private List<PriceType> money;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<PriceType> getMoney() {
            return money;
        }

        public void setMoney(List<PriceType> money) {
            this.money = money;
        }
    }
}
