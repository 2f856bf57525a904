/*
 * Response that returns the current state of all four service switches after one is changed, so
 * callers can refresh every toggle from a single reply.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 修改居住服务开关后服务器返回的四个开关
 */
public class UpdateStatus extends BaseResponse {

    /**
     * All four switches are kept as strings, so a toggle test must compare text, and a null means
     * that switch was absent from the reply.
     */
    private String room_switch;
    private String allow_clean;
    private String allow_maintain;
    private String allow_express;

    public String getRoom_switch() {
        return room_switch;
    }

    public void setRoom_switch(String room_switch) {
        this.room_switch = room_switch;
    }

    public String getAllow_clean() {
        return allow_clean;
    }

    public void setAllow_clean(String allow_clean) {
        this.allow_clean = allow_clean;
    }

    public String getAllow_maintain() {
        return allow_maintain;
    }

    public void setAllow_maintain(String allow_maintain) {
        this.allow_maintain = allow_maintain;
    }

    public String getAllow_express() {
        return allow_express;
    }

    public void setAllow_express(String allow_express) {
        this.allow_express = allow_express;
    }
}
