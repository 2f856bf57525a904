/*
 * Holds the answer to a cleaning reservation as three strings added to BaseResponse, each null
 * until set, so read them only after the payment case is confirmed.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 提交保洁预约
 *
 * sussmsg 为 "1" 时需要支付，o_sn、o_type、total_amount 为待支付订单的信息
 */
public class CleanReserveOrder extends BaseResponse {

    private String o_sn;
    private String o_type;
    /**
     * The amount is kept as text, so a caller must parse it before doing any arithmetic with it.
     */
    private String total_amount;

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getO_type() {
        return o_type;
    }

    public void setO_type(String o_type) {
        this.o_type = o_type;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
