/*
 * Supplies the data a viewing-appointment form starts from: one AppointmentInit under data holds a
 * project id, the booking person's UserInfo and three lists of strings. Industry is nested here
 * but is not a field of AppointmentInit; IndustryListRes reuses it for its own list. Lists and
 * objects stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 预约看房的初始化数据
 */
public class AppointmentInitRes extends BaseResponse {

    private AppointmentInit data;

    public AppointmentInit getData() {
        return data;
    }

    public void setData(AppointmentInit data) {
        this.data = data;
    }

    /**
     * time_arr 为可选时段，reserve_data 为可预约日期，in_data 为可入住日期
     */
    public static class AppointmentInit {

        private String projects_id;
        /**
         * uinfo stays null until set, so read its fields only after a null check.
         */
        private UserInfo uinfo;
        /**
         * The three lists are independent: nothing here ties an entry in time_arr to a date in
         * reserve_data, so each list can have its own length, including zero.
         */
        private List<String> time_arr;
        private List<String> reserve_data;
        private List<String> in_data;

        public String getProjects_id() {
            return projects_id;
        }

        public void setProjects_id(String projects_id) {
            this.projects_id = projects_id;
        }

        public UserInfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(UserInfo uinfo) {
            this.uinfo = uinfo;
        }

        public List<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(List<String> time_arr) {
            this.time_arr = time_arr;
        }

        public List<String> getReserve_data() {
            return reserve_data;
        }

        public void setReserve_data(List<String> reserve_data) {
            this.reserve_data = reserve_data;
        }

        public List<String> getIn_data() {
            return in_data;
        }

        public void setIn_data(List<String> in_data) {
            this.in_data = in_data;
        }

        /**
         * 预约人信息：sex 为 "1" 男、"2" 女
         */
        public static class UserInfo {

            private String uname;
            /**
             * sex is text, so compare it with "1".equals(sex); a null or any other value matches
             * neither option.
             */
            private String sex;
            private String phone;

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * 行业
         */
        public static class Industry {

            /**
             * Both fields stay null until set, so a list built from these should check title
             * before showing it.
             */
            private String code;
            private String title;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
