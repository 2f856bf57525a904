/*
 * Lists laboratory entries and fetches one entry's details through two form-encoded POSTs under
 * laboratory/, and neither call sends a token.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 实验室
 */
public interface LaboratoryService {

    @FormUrlEncoded
    @POST("laboratory/get_laboratory_details")
    Observable<LaboratoryDetailsRes> getLaboratoryDetails(@Field("id") String id);

    /**
     * Pages by lastID and count rather than page numbers, and both values are passed as strings.
     */
    @FormUrlEncoded
    @POST("laboratory/get_laboratory_list")
    Observable<LaboratoryRes> getLaboratoryList(@Field("lastID") String lastID, @Field("count") String count);
}
