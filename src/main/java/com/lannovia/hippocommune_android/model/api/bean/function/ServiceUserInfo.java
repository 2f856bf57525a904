/*
 * Plain holder for a contact's realname and mobile strings; both are null until set, and the
 * mobile value is not checked here.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

/**
 * 预约服务时默认的联系人信息
 */
public class ServiceUserInfo {

    private String realname;
    private String mobile;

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
