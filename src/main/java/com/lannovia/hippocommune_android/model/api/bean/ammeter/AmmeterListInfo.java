/*
 * Response listing rooms with their electricity meters, each room a DataBean identified by room
 * id, project and house and room numbers. The outer class is Serializable through BaseResponse and
 * DataBean implements Serializable. The whole object can therefore be sent as one Intent extra,
 * provided the List implementation held in data is serializable too.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 电表（房间）列表，整体作为 Intent 的 extra 传给 RoomListActivity
 */
public class AmmeterListInfo extends BaseResponse {

    /**
     * Null until set. DataBean being Serializable is what lets each element travel inside the
     * extra.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * is_intelligent 为 "1" 时是智能电表，可在线充值；否则展示 description_status
     */
    public static class DataBean implements Serializable {

        /**
         * All seven fields are kept as the strings received. Numeric ids are not parsed, so
         * leading zeros or non-digit values pass through unchanged.
         */
        private String rooms_id;
        private String project_id;
        private String projects_title;
        private String house_number;
        private String room_num;
        /**
         * Meant to be compared as text. A value of null, or anything other than "1", falls into
         * the non-intelligent case.
         */
        private String is_intelligent;
        private String description_status;

        public String getRooms_id() {
            return rooms_id;
        }

        public void setRooms_id(String rooms_id) {
            this.rooms_id = rooms_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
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

        public String getIs_intelligent() {
            return is_intelligent;
        }

        public void setIs_intelligent(String is_intelligent) {
            this.is_intelligent = is_intelligent;
        }

        public String getDescription_status() {
            return description_status;
        }

        public void setDescription_status(String description_status) {
            this.description_status = description_status;
        }
    }
}
