/*
 * Supplies the data a room-reservation form starts from: one ReserveInit under data holds the
 * room's description, the money amounts, the person's name, sex and mobile, and a list of dates.
 * Every field is a String or a list of strings, so amounts and dates must be parsed before any
 * arithmetic or comparison. Each field stays null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 预定房间的初始化数据
 */
public class ReserveInitRes extends BaseResponse {

    private ReserveInit data;

    public ReserveInit getData() {
        return data;
    }

    public void setData(ReserveInit data) {
        this.data = data;
    }

    /**
     * in_date 为可入住日期，deposit 为定金，sex 为 "1" 男、"2" 女
     */
    public static class ReserveInit {

        private String projects_title;
        private String house_number;
        private String room_num;
        private String housetype_code;
        private String area;
        private String price_range;
        /**
         * imgurl is a single image address, unlike the picture list in ProjectDetailsRes.
         */
        private String imgurl;
        /**
         * deposit and total_money are separate strings; new BigDecimal("500.00") gives an exact
         * amount, whereas parsing to double can round cents.
         */
        private String deposit;
        private String total_money;
        /**
         * realname, sex and mobile are separate strings, each null until set; sex compares by
         * text, so "1".equals(getSex()) is false for null.
         */
        private String realname;
        private String sex;
        private String mobile;
        /**
         * in_date is a list of strings; an empty or null list leaves no date to pick, so check
         * both cases before showing a picker.
         */
        private List<String> in_date;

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

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<String> getIn_date() {
            return in_date;
        }

        public void setIn_date(List<String> in_date) {
            this.in_date = in_date;
        }
    }
}
