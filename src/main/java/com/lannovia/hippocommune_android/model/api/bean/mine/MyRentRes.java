/*
 * Page of the user's leases, paged through ListRes, with each lease a nested RentRecord of string
 * fields. A record carries both display data and flags that gate what the user may do next, such
 * as paying, refunding, the deposit or viewing the contract. All flags are strings, so checks must
 * compare text rather than cast. Nothing is parsed or defaulted here, so a missing flag arrives as
 * null, and a check like "true".equals(getCan_pay()) treats it as false.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 我的租约（按 lastid 分页）
 */
public class MyRentRes extends ListRes<MyRentRes.RentRecord> {

    /**
     * 租约：can_pay / can_refund_rent / can_desposit / can_contract 为 "true"/"false"；
     * is_first_rent 为 "1" 时尚未首次缴租；o_type 为 "1" 时只显示到期日
     */
    public static class RentRecord {

        /**
         * Lease ID. o_sn below is the order number and rooms_id the room: three separate values
         * that callers must not mix up.
         */
        private String id;
        private String o_sn;
        private String rooms_id;
        /**
         * Type code compared as text. Together with expire_start and expire_datetime, it decides
         * how the dates are shown.
         */
        private String o_type;
        /**
         * Status kept as a raw string; its values are not interpreted anywhere in this class.
         */
        private String status;
        private String house_type_imgurl;
        private String projects_title;
        private String house_number;
        private String room_num;
        private String quarter_rental;
        /**
         * Deposit amount as text, like quarter_rental; parse it before any arithmetic and guard
         * against null.
         */
        private String deposit;
        /**
         * Start and end of the lease as raw text with no parsing; see o_type for when the start is
         * shown.
         */
        private String expire_start;
        private String expire_datetime;
        /**
         * String flag compared as text against the value in the class note; a null matches
         * nothing.
         */
        private String is_first_rent;
        private String can_pay;
        private String can_refund_rent;
        /**
         * Gate for the deposit action, a "true"/"false" string like the other can_ flags, so it is
         * tested with equals.
         */
        private String can_desposit;
        private String can_contract;
        /**
         * Another string gate, this one for showing a rent button. It is kept as given and never
         * interpreted here.
         */
        private String showrentbutton;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getRooms_id() {
            return rooms_id;
        }

        public void setRooms_id(String rooms_id) {
            this.rooms_id = rooms_id;
        }

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHouse_type_imgurl() {
            return house_type_imgurl;
        }

        public void setHouse_type_imgurl(String house_type_imgurl) {
            this.house_type_imgurl = house_type_imgurl;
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

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_datetime() {
            return expire_datetime;
        }

        public void setExpire_datetime(String expire_datetime) {
            this.expire_datetime = expire_datetime;
        }

        public String getIs_first_rent() {
            return is_first_rent;
        }

        public void setIs_first_rent(String is_first_rent) {
            this.is_first_rent = is_first_rent;
        }

        public String getCan_pay() {
            return can_pay;
        }

        public void setCan_pay(String can_pay) {
            this.can_pay = can_pay;
        }

        public String getCan_refund_rent() {
            return can_refund_rent;
        }

        public void setCan_refund_rent(String can_refund_rent) {
            this.can_refund_rent = can_refund_rent;
        }

        public String getCan_desposit() {
            return can_desposit;
        }

        public void setCan_desposit(String can_desposit) {
            this.can_desposit = can_desposit;
        }

        public String getCan_contract() {
            return can_contract;
        }

        public void setCan_contract(String can_contract) {
            this.can_contract = can_contract;
        }

        public String getShowrentbutton() {
            return showrentbutton;
        }

        public void setShowrentbutton(String showrentbutton) {
            this.showrentbutton = showrentbutton;
        }
    }
}
