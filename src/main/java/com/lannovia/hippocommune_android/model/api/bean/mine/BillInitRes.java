/*
 * Response wrapper that carries the payable bill list in data, next to the shared base response
 * fields. It does no processing of its own.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;

import java.util.ArrayList;

/**
 * 生活账单初始化：可缴费的账单（房间）列表
 */
public class BillInitRes extends BaseResponse {

    private ArrayList<BillInit> data;

    public ArrayList<BillInit> getData() {
        return data;
    }

    public void setData(ArrayList<BillInit> data) {
        this.data = data;
    }
}
