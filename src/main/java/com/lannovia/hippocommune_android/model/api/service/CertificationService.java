/*
 * Declares the real-name certification endpoints as Retrofit form POSTs returning RxJava
 * Observables, both keyed by the user token.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationTypeRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 实名认证
 */
public interface CertificationService {

    /**
     * cardType and cardNumber go out as cert_type and cert_number, and the type value is whatever
     * string the caller supplies.
     */
    @FormUrlEncoded
    @POST("certification/certificate")
    Observable<BaseResponse> certificate(@Field("token") String token,
                                         @Field("real_name") String realName,
                                         @Field("cert_type") String cardType,
                                         @Field("cert_number") String cardNumber);

    @FormUrlEncoded
    @POST("certification/get_certification_type")
    Observable<CertificationTypeRes> getCertificationType(@Field("token") String token);
}
