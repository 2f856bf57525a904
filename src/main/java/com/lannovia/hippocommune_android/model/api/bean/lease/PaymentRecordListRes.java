/*
 * Lists past rent payments, one DataBean per payment. Each row carries the location fields, the
 * covered period, a type name and the amount and time paid. Each row holds two order identifiers,
 * and detail lookups need qc_order_sn rather than o_sn, so a caller moving from this list to a
 * payment detail request must pass the right one. All values are strings, so dates and amounts
 * have to be parsed before they are compared or summed.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 缴租记录
 */
public class PaymentRecordListRes extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * qc_order_sn 为查询缴费详情用的单号
     */
    public static class DataBean {

        /**
         * This is shown alongside qc_order_sn but is a separate field. Passing it where
         * qc_order_sn is expected would query a different number.
         */
        private String o_sn;
        private String qc_order_sn;
        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * The period bounds are stored as received strings. Ordering or comparing them requires
         * parsing, since this class does no date handling.
         */
        private String expire_start;
        private String expire_end;
        private String type_name;
        /**
         * The amount paid, kept as text. Summing it across rows means parsing each value and
         * handling null or malformed entries.
         */
        private String payd_count;
        private String paydtime;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getQc_order_sn() {
            return qc_order_sn;
        }

        public void setQc_order_sn(String qc_order_sn) {
            this.qc_order_sn = qc_order_sn;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_end() {
            return expire_end;
        }

        public void setExpire_end(String expire_end) {
            this.expire_end = expire_end;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getPayd_count() {
            return payd_count;
        }

        public void setPayd_count(String payd_count) {
            this.payd_count = payd_count;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }
    }
}
