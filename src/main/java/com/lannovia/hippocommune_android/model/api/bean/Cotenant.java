/*
 * Plain holder for one co-resident's id, real name and mobile number. Every field stays null until
 * its setter is called.
 */
package com.lannovia.hippocommune_android.model.api.bean;

/**
 * 同住人
 */
public class Cotenant {

    private String id;
    private String realname;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
