/*
 * The inner SignUp holds only o_sn, as a string. A caller must check both data and o_sn for null
 * before using the order number.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 活动报名，收费活动返回待支付的订单号
 */
public class SignUpRes extends BaseResponse {

    private SignUp data;

    public SignUp getData() {
        return data;
    }

    public void setData(SignUp data) {
        this.data = data;
    }

    public static class SignUp {

        private String o_sn;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }
    }
}
