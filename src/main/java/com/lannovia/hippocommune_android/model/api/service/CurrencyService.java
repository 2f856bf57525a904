/*
 * Declares the virtual currency endpoints as Retrofit form POSTs returning RxJava Observables, and
 * all of them carry the user token. createRechargeOrder takes an amount, while
 * createRechargeObject and getRechargeStatus take an order_id. requestWithdraw takes bank details
 * and an amount.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeObjectRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.RechargeStatusRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 虚拟币：充值与提现
 */
public interface CurrencyService {

    @FormUrlEncoded
    @POST("currency/create_recharge_object")
    Observable<CreateRechargeObjectRes> createRechargeObject(@Field("token") String token,
                                                             @Field("channel") String channel,
                                                             @Field("order_id") String orderID,
                                                             @Field("type") String type);

    /**
     * amount is a string, so the caller picks its textual form; nothing here checks that it is
     * numeric or positive.
     */
    @FormUrlEncoded
    @POST("currency/create_recharge_order")
    Observable<CreateRechargeOrderRes> createRechargeOrder(@Field("token") String token,
                                                           @Field("amount") String amount);

    /**
     * Each subscription to the returned Observable sends a fresh request, so subscribing again
     * asks the server for the current status once more rather than replaying the earlier answer.
     */
    @FormUrlEncoded
    @POST("currency/get_recharge_status")
    Observable<RechargeStatusRes> getRechargeStatus(@Field("token") String token,
                                                    @Field("order_id") String orderID,
                                                    @Field("order_type") String orderType);

    @FormUrlEncoded
    @POST("currency/request_withdraw")
    Observable<BaseResponse> requestWithdraw(@Field("token") String token,
                                             @Field("bank_type") String bankType,
                                             @Field("bank_number") String bankNumber,
                                             @Field("amount") String amount);
}
