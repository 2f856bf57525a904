/*
 * Carries two message strings, desc and desc1, added to BaseResponse; each stays null until set,
 * so check both before showing them.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 申请退定金的结果提示
 */
public class RequestReturnEarnestRes extends BaseResponse {

    private String desc;
    private String desc1;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }
}
