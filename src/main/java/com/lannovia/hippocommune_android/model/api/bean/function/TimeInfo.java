/*
 * Response whose data lists time slots, each a time string with a selected flag. The flag is a
 * primitive boolean, so a slot with no value set reads as false.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 维修可预约时间段
 */
public class TimeInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * selected 为 true 时该时间段可预约
     */
    public static class DataBean {

        /**
         * Display text of the slot; no parsing or ordering is done here.
         */
        private String time;
        private boolean selected;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
