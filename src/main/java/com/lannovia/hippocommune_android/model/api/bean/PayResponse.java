/*
 * Adds a second success message and the new expiry date to the common response. Both are plain
 * strings, so the date format is not checked here.
 */
package com.lannovia.hippocommune_android.model.api.bean;

/**
 * 支付结果
 *
 * sussmsg（在 BaseResponse 中）、sussmsg1 为成功提示，expire_datetime 为缴租后的到期日（yyyy-MM-dd）
 */
public class PayResponse extends BaseResponse {

    private String sussmsg1;
    private String expire_datetime;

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
