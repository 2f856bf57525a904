/*
 * Keeps data as a raw Gson JsonObject instead of a typed class, so every key the server sends
 * survives unchanged and can be handed on.
 */
package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 支付凭据（charge 对象），原样交给支付 SDK
 */
public class CreateRechargeObjectRes extends BaseResponse {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
