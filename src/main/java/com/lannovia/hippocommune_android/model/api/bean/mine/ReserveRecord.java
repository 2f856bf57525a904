/*
 * Plain holder for one reservation row: the deposit, the place and the guest's details, all as
 * strings. It has no logic; fields are stored and returned as given, so an absent value reads back
 * as null.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

/**
 * 预定记录
 */
public class ReserveRecord {

    /**
     * Order number as text. The record has no other ID of its own, only house_id for the house.
     */
    private String o_sn;
    private String deposit;
    /**
     * Status code kept as text and not interpreted here; compare it as a string.
     */
    private String deposit_status;
    /**
     * Stored as a string despite holding a time value, so any duration or timestamp maths needs
     * parsing first.
     */
    private String payd_time_long;
    /**
     * House ID, separate from the order number; use this one, not o_sn, to refer to the house.
     */
    private String house_id;
    private String house_type_imgurl;
    private String projects_title;
    private String house_number;
    private String room_num;
    /**
     * Name, sex, phone, move-in date and industry describe the person on the booking. They are
     * held as given with no format checks, so a phone number is not validated here.
     */
    private String uname;
    private String sex;
    private String phone;
    /**
     * Date text with no parsing; its format is whatever was received.
     */
    private String in_date;
    private String industry;

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(String deposit_status) {
        this.deposit_status = deposit_status;
    }

    public String getPayd_time_long() {
        return payd_time_long;
    }

    public void setPayd_time_long(String payd_time_long) {
        this.payd_time_long = payd_time_long;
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

    public String getIn_date() {
        return in_date;
    }

    public void setIn_date(String in_date) {
        this.in_date = in_date;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}
