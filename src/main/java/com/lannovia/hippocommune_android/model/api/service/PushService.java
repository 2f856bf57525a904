/*
 * Declares one Retrofit call that posts the token and a push registration id to
 * push/init_registration_id and emits only the shared BaseResponse.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 推送：上报推送注册ID
 */
public interface PushService {

    @FormUrlEncoded
    @POST("push/init_registration_id")
    Observable<BaseResponse> initRegistrationID(@Field("token") String token,
                                                @Field("registration_id") String registrationID);
}
