/*
 * Describes one house-viewing appointment as three nested parts: the booking itself, the chosen
 * house model and the manager contact. Each part may be null when the response leaves it out, so
 * screens must check reserve, house_data and pro_manager before reading their fields. Dates, area
 * and rent are all strings with no parsing or validation here.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 看房预约详情
 */
public class AppointmentDetailsRes extends BaseResponse {

    private AppointmentDetails data;

    public AppointmentDetails getData() {
        return data;
    }

    public void setData(AppointmentDetails data) {
        this.data = data;
    }

    /**
     * reserve 预约信息，house_data 户型信息，pro_manager 管家信息
     */
    public static class AppointmentDetails {

        private AppointmentData reserve;
        private ModelData house_data;
        private ManagerData pro_manager;

        public AppointmentData getReserve() {
            return reserve;
        }

        public void setReserve(AppointmentData reserve) {
            this.reserve = reserve;
        }

        public ModelData getHouse_data() {
            return house_data;
        }

        public void setHouse_data(ModelData house_data) {
            this.house_data = house_data;
        }

        public ManagerData getPro_manager() {
            return pro_manager;
        }

        public void setPro_manager(ManagerData pro_manager) {
            this.pro_manager = pro_manager;
        }

        /**
         * The visitor's booking as entered: the house reference, the visit and move-in dates, the
         * submission time, a message and contact details. All of them are raw strings.
         */
        public static class AppointmentData {

            /**
             * This links the booking to a house. The house's display details come from house_data,
             * not from looking it up here.
             */
            private String house_id;
            /**
             * reserve_date and in_date are separate strings in whatever form they arrived.
             * Comparing them needs parsing, and nothing here checks that the move-in date falls
             * after the visit.
             */
            private String reserve_date;
            private String in_date;
            private String inputtime;
            private String message;
            private String uname;
            private String phone;
            private String industy;

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getReserve_date() {
                return reserve_date;
            }

            public void setReserve_date(String reserve_date) {
                this.reserve_date = reserve_date;
            }

            public String getIn_date() {
                return in_date;
            }

            public void setIn_date(String in_date) {
                this.in_date = in_date;
            }

            public String getInputtime() {
                return inputtime;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * The accessor names keep the field's spelling exactly. Renaming the field without
             * renaming getIndusty/setIndusty would break code that uses these accessors.
             */
            public String getIndusty() {
                return industy;
            }

            public void setIndusty(String industy) {
                this.industy = industy;
            }
        }

        /**
         * The house model shown with the booking. The area, rent and image are strings, with
         * pic_img kept as received.
         */
        public static class ModelData {

            private String projects_title;
            private String house_number;
            private String housetype_code;
            private String area;
            /**
             * A rent amount kept as text. Formatting or arithmetic needs parsing first.
             */
            private String quarter_rental;
            private String pic_img;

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

            public String getPic_img() {
                return pic_img;
            }

            public void setPic_img(String pic_img) {
                this.pic_img = pic_img;
            }
        }

        /**
         * Manager contact for the appointment. Either field may be null, so a call or display
         * action should check manager_phone before using it.
         */
        public static class ManagerData {

            private String manager_name;
            private String manager_phone;

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public void setManager_phone(String manager_phone) {
                this.manager_phone = manager_phone;
            }
        }
    }
}
