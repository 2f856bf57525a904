/*
 * Returns industries as a list under data, reusing the Industry class nested in
 * AppointmentInitRes.AppointmentInit rather than defining its own.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 行业列表
 */
public class IndustryListRes extends BaseResponse {

    private List<AppointmentInitRes.AppointmentInit.Industry> data;

    public List<AppointmentInitRes.AppointmentInit.Industry> getData() {
        return data;
    }

    public void setData(List<AppointmentInitRes.AppointmentInit.Industry> data) {
        this.data = data;
    }
}
