/*
 * Declares the coupon endpoints as Retrofit form POSTs returning RxJava Observables.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCouponsRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 优惠券
 */
public interface CouponsService {

    @FormUrlEncoded
    @POST("coupons/get_coupons")
    Observable<TopUpCouponsRes> getCoupons(@Field("token") String token, @Field("type") String type);

    /**
     * count and lastID are sent as strings under exactly those field names, including the
     * mixed-case lastID, and the caller tracks both between calls.
     */
    @FormUrlEncoded
    @POST("coupons/get_my_coupons")
    Observable<CouponsRes> getMyCoupons(@Field("token") String token,
                                        @Field("status") String status,
                                        @Field("type") String type,
                                        @Field("count") String count,
                                        @Field("lastID") String lastID);
}
