/*
 * Declares one Retrofit call that posts the token, pay type and order number as form fields to
 * pay/pay and emits the parsed PayResponse through an RxJava Observable.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.PayResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 支付
 */
public interface PayService {

    @FormUrlEncoded
    @POST("pay/pay")
    Observable<PayResponse> pay(@Field("token") String token,
                                @Field("pay_type") String payType,
                                @Field("o_sn") String orderNumber);
}
