/*
 * Reports the state of a top-up, with data, sussmsg1 and expire_datetime all held as strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 充值状态，data 为 "1" 时表示已到账
 */
public class RechargeStatusRes extends BaseResponse {

    /**
     * data is compared as text, so only the exact string "1" matches; any other value, including
     * null, does not.
     */
    private String data;
    private String sussmsg1;
    /**
     * expire_datetime is raw text, and turning it into a date requires parsing it against the
     * server's format.
     */
    private String expire_datetime;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSussmsg1() {
        return sussmsg1;
    }

    public void setSussmsg1(String sussmsg1) {
        this.sussmsg1 = sussmsg1;
    }

    public String getExpire_datetime() {
        return expire_datetime;
    }

    public void setExpire_datetime(String expire_datetime) {
        this.expire_datetime = expire_datetime;
    }
}
