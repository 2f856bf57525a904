/*
 * Declares the co-tenant endpoints as Retrofit form POSTs returning RxJava Observables. Each call
 * is scoped to one order by order_id as well as by the user token.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.CotenantListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 同住人
 */
public interface CotenantService {

    /**
     * addCotenant names the person by phone and verify_code, whereas deleteCotenant names them by
     * cotenant_id.
     */
    @FormUrlEncoded
    @POST("cotenant/add_cotenant")
    Observable<BaseResponse> addCotenant(@Field("token") String token,
                                         @Field("order_id") String orderID,
                                         @Field("phone") String phone,
                                         @Field("verify_code") String verifyCode);

    @FormUrlEncoded
    @POST("cotenant/delete_cotenant")
    Observable<BaseResponse> deleteCotenant(@Field("token") String token,
                                            @Field("order_id") String orderID,
                                            @Field("cotenant_id") String cotenantID);

    @FormUrlEncoded
    @POST("cotenant/get_cotenant_list")
    Observable<CotenantListRes> getCotenantList(@Field("token") String token, @Field("order_id") String orderID);
}
