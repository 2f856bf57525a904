/*
 * Lists the rooms whose door locks the user can act on. Each DataBean holds the room id, location
 * labels, a numeric status and two phone strings, one full and one for display. The status decides
 * whether remote opening is offered. It is a primitive int, so a row where status was never set
 * reads as 0 rather than null.
 */
package com.lannovia.hippocommune_android.model.api.bean.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 可开门的门锁（房间）列表
 */
public class DoorLockListRes extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status 为 0 时可远程开门；showMobile 为展示用的（打码）手机号
     */
    public static class DataBean {

        /**
         * The room identifier as a string. Callers use it as given, with no parsing here.
         */
        private String rooms_id;
        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * Because this is an int, a missing status defaults to 0. Under the rule in the comment
         * above, that default counts as "can open remotely", so a row that lacks status would
         * enable the open action.
         */
        private int status;
        /**
         * The unmasked number is kept beside showMobile. UI text should use showMobile so that
         * this value is not displayed.
         */
        private String mobile;
        private String showMobile;

        public String getRooms_id() {
            return rooms_id;
        }

        public void setRooms_id(String rooms_id) {
            this.rooms_id = rooms_id;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShowMobile() {
            return showMobile;
        }

        public void setShowMobile(String showMobile) {
            this.showMobile = showMobile;
        }
    }
}
