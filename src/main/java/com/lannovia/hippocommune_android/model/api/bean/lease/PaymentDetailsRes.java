/*
 * Describes one rent payment: the order number, payment time and total, plus a list of itemised
 * charges, all wrapped in a DataBean as the BaseResponse data. Every value is a string, so callers
 * must parse any amount or time before doing arithmetic or sorting.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 一次缴租的详情
 */
public class PaymentDetailsRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * rent_type 为费用明细
     */
    public static class DataBean {

        private String o_sn;
        private String paydtime;
        /**
         * The total is a string. Nothing here checks that it equals the sum of the rent_type
         * values; any such check must parse each one.
         */
        private String payd_count;
        /**
         * This may be null when no itemised charges were set, so guard it before iterating.
         */
        private List<RentTypeBean> rent_type;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }

        public String getPayd_count() {
            return payd_count;
        }

        public void setPayd_count(String payd_count) {
            this.payd_count = payd_count;
        }

        public List<RentTypeBean> getRent_type() {
            return rent_type;
        }

        public void setRent_type(List<RentTypeBean> rent_type) {
            this.rent_type = rent_type;
        }

        /**
         * 费用项：title 名称，val 金额
         */
        public static class RentTypeBean {

            private String title;
            private String val;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The amount is a raw string. A display can show it as is, but a sum needs parsing,
             * and parsing can fail on empty or non-numeric text.
             */
            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
