package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;

/**
 * 预定结果：订单号、定金及线下支付信息（offlinepay 为 "1" 时线下支付）
 */
public class ReserveRes extends BaseResponse {

    private Reserve data;

    public Reserve getData() {
        return data;
    }

    public void setData(Reserve data) {
        this.data = data;
    }

    /** The reserve answer carries the offline-payment information, as CredentialsInfo does. */
    public static class Reserve extends CredentialsInfo {
    }
}
