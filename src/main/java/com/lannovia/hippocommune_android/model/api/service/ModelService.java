/*
 * Three form-encoded POSTs under model/ fetch layout data keyed by model_id or room_id, and each
 * emits its own response bean.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 户型
 */
public interface ModelService {

    @FormUrlEncoded
    @POST("model/get_model_display")
    Observable<GetModelDisplayRes> getModelDisplay(@Field("token") String token, @Field("model_id") String modelID);

    /**
     * The only call here that sends no token; it is keyed by model_id plus room_type instead.
     */
    @FormUrlEncoded
    @POST("model/get_model_message")
    Observable<GetModelMessageRes> getModelMessage(@Field("model_id") String modelID,
                                                   @Field("room_type") String roomType);

    /**
     * Keyed by room_id rather than model_id, so the caller needs a room identifier before asking.
     */
    @FormUrlEncoded
    @POST("model/get_model_sign_type")
    Observable<GetModelPostSign> getModelSignType(@Field("token") String token, @Field("room_id") String roomID);
}
