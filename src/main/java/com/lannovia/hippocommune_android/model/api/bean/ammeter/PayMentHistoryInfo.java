/*
 * Carries a list of electricity top-up records, one DataBean per payment, beneath the response
 * fields inherited from BaseResponse. Every record field is a string, including count and
 * paydtime, so any arithmetic or date handling must parse them first.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 电费充值记录
 */
public class PayMentHistoryInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One payment record. Its six fields are plain strings that are neither checked nor converted
     * here, and any of them is null until set.
     */
    public static class DataBean {

        private String o_sn;
        private String projects_title;
        private String house_number;
        private String room_num;
        /**
         * count is held as text, so a value such as "50.00" must be parsed before records can be
         * summed or compared by amount.
         */
        private String count;
        private String paydtime;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }
    }
}
