/*
 * Page of the user's viewing appointments, paged through ListRes, with each row a nested
 * AppointmentRecord of plain string fields. Each row carries two distinct IDs, one for the
 * appointment and one for the house type, so code acting on the booking and code opening the house
 * type must each pick the matching one. Nothing is parsed or checked, and absent fields stay null.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 我的看房预约（按 lastid 分页）
 */
public class MyAppointmentRes extends ListRes<MyAppointmentRes.AppointmentRecord> {

    /**
     * 预约记录：id 为预约 ID，house_id 为户型 ID
     */
    public static class AppointmentRecord {

        private String id;
        private String house_id;
        /**
         * Image address for the house type, kept as given.
         */
        private String house_type_imgurl;
        /**
         * Date kept as text in whatever form it arrives; compare or sort only after parsing.
         */
        private String reserve_date;
        private String projects_title;
        private String house_number;
        private String housetype_code;
        /**
         * Area and rent stay strings, so showing them needs no conversion, but any arithmetic must
         * parse them first and handle a null.
         */
        private String area;
        private String quarter_rental;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getHouse_type_imgurl() {
            return house_type_imgurl;
        }

        public void setHouse_type_imgurl(String house_type_imgurl) {
            this.house_type_imgurl = house_type_imgurl;
        }

        public String getReserve_date() {
            return reserve_date;
        }

        public void setReserve_date(String reserve_date) {
            this.reserve_date = reserve_date;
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

        public String getHousetype_code() {
            return housetype_code;
        }

        public void setHousetype_code(String housetype_code) {
            this.housetype_code = housetype_code;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }
    }
}
