/*
 * Response whose data is a list of SimpleModel entries, each with an id, a house_number, a
 * quarter_rental and an earnest value, all kept as strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 楼栋（房型）列表
 */
public class SimpleModelListRes extends BaseResponse {

    private List<SimpleModel> data;

    public List<SimpleModel> getData() {
        return data;
    }

    public void setData(List<SimpleModel> data) {
        this.data = data;
    }

    public static class SimpleModel {

        /**
         * Kept as a string even when it holds a number; compare with equals, not ==.
         */
        private String id;
        private String house_number;
        private String quarter_rental;
        private String earnest;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getQuarter_rental() {
            // Amount values are strings and are null until set; parse them before doing any
            // arithmetic.
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public String getEarnest() {
            return earnest;
        }

        public void setEarnest(String earnest) {
            this.earnest = earnest;
        }
    }
}
