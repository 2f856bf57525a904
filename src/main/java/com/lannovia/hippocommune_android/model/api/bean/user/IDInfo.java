/*
 * Holds the parsed result of an identity-card recognition request. It carries the inherited
 * BaseResponse fields plus one nested DataBean, whose nine String fields hold the card details and
 * image references. Every accessor is a plain get or set with no checks or conversion, so values
 * reach callers exactly as they were stored.
 */
package com.lannovia.hippocommune_android.model.api.bean.user;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;

/**
 * 身份证识别结果（正面：姓名、住址、证号、正面照；反面：有效期、反面照）
 */
public class IDInfo extends BaseResponse {

    /**
     * Stays null until setData is called, so callers must check it before reading any card field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable and has only String fields, so a whole instance can go through Java
     * serialization as is. It declares no serialVersionUID, so the runtime computes one from the
     * class shape, and adding or removing a field changes that value.
     */
    public static class DataBean implements Serializable {

        private String realname;
        private String cert_type;
        private String number;
        private String nationality;
        private String user_address;
        /**
         * Start and end dates are kept as raw strings; nothing here parses, orders or compares
         * them, so any format check belongs to the caller.
         */
        private String start_date;
        private String end_date;
        private String idpic;
        private String idpicbg;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCert_type() {
            return cert_type;
        }

        public void setCert_type(String cert_type) {
            this.cert_type = cert_type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getIdpic() {
            return idpic;
        }

        public void setIdpic(String idpic) {
            this.idpic = idpic;
        }

        public String getIdpicbg() {
            return idpicbg;
        }

        public void setIdpicbg(String idpicbg) {
            this.idpicbg = idpicbg;
        }
    }
}
