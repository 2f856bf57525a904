/*
 * Groups three separate POSTs under other/, for update info, an upload token and a transfer
 * request, and each emits its own bean.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 其他：上传凭证、版本更新、转租
 */
public interface OtherService {

    @POST("other/get_update_message")
    Observable<UpdateRes> getUpdateMessage();

    @FormUrlEncoded
    @POST("other/get_upload_token")
    Observable<GetUploadTokenRes> getUploadToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("other/up_transfer")
    Observable<BaseResponse> upTransfer(@Field("token") String token,
                                        @Field("o_sn") String orderSn,
                                        @Field("transfer_mobile") String transferMobile);
}
