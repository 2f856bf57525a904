/*
 * Common fields that every response class here extends: a return code, a failure message and a
 * success message, all unchecked strings. Being Serializable lets a subclass travel in an Intent
 * extra, provided its own fields are serializable too.
 */
package com.lannovia.hippocommune_android.model.api.bean;

import java.io.Serializable;

/**
 * 所有接口响应的基类
 *
 * retcode 为服务器返回码（见 ResponseCode），errmsg 为失败时的提示信息，sussmsg 为成功时的提示信息
 */
public class BaseResponse implements Serializable {

    private String retcode;
    private String errmsg;
    private String sussmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getSussmsg() {
        return sussmsg;
    }

    public void setSussmsg(String sussmsg) {
        this.sussmsg = sussmsg;
    }
}
