/*
 * Lists door-opening records, one DataBean per event, with location labels, a type string and a
 * creation time, all wrapped as the BaseResponse data. Every field is a raw string and is stored
 * by reference.
 */
package com.lannovia.hippocommune_android.model.api.bean.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 开门记录
 */
public class UnlockRecordListRes extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One unlock event. The fields are plain strings with no defaults, so any unset field reads as
     * null.
     */
    public static class DataBean {

        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * An opaque string. Nothing in this class maps it to a label, so any mapping lives with
         * the caller.
         */
        private String type;
        /**
         * The event time as received. Sorting records chronologically requires parsing it, because
         * string order may not match time order.
         */
        private String created_at;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
