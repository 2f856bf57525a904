/*
 * Response for one month of daily usage, each entry pairing a date with that day's consumption.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 某月每日的用电量；当月无数据时 data 为空，sussmsg（在 BaseResponse 中）为提示
 */
public class ElectricityInfo extends BaseResponse {

    /**
     * Can be null or empty for a month without data, so check both before reading entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both fields are plain strings. No date format or unit is enforced here.
         */
        private String date;
        private String electricity;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getElectricity() {
            return electricity;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }
    }
}
