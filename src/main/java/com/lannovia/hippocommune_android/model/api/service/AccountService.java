/*
 * Declares the account endpoints as Retrofit calls. Each method POSTs a form-encoded body to a
 * relative path and returns an RxJava Observable of the parsed response, and no request is sent
 * until that Observable is subscribed. Three methods, login, qcLogin and bindPhone, yield
 * UserLoginRes carrying an access_token, and register yields RegisterRes. The remaining methods
 * return only the BaseResponse status fields.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 账号：登录、注册、验证码、找回密码
 */
public interface AccountService {

    @FormUrlEncoded
    @POST("account/bind_phone")
    Observable<UserLoginRes> bindPhone(@Field("phone") String phone,
                                       @Field("verify_code") String verifyCode,
                                       @Field("type") String type,
                                       @Field("registration_id") String registrationID,
                                       @Field("open_id") String openID,
                                       @Field("nickname") String nickname,
                                       @Field("head_url") String headUrl);

    /**
     * keys and time are plain strings here, so whatever goes into them must be built by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("account/get_verify_code")
    Observable<BaseResponse> getVerifyCode(@Field("phone") String phone,
                                           @Field("verify_type") String verifyType,
                                           @Field("keys") String keys,
                                           @Field("time") String time);

    @FormUrlEncoded
    @POST("account/he_zha")
    Observable<BaseResponse> heZha(@Field("order_id") String orderID, @Field("projects_id") String projectID);

    @FormUrlEncoded
    @POST("account/login")
    Observable<UserLoginRes> login(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("registration_id") String registrationID);

    /**
     * Sends no password, only login_type, open_id and registration_id.
     */
    @FormUrlEncoded
    @POST("account/qc_login")
    Observable<UserLoginRes> qcLogin(@Field("login_type") String loginType,
                                     @Field("open_id") String openID,
                                     @Field("registration_id") String registrationID);

    @FormUrlEncoded
    @POST("account/register")
    Observable<RegisterRes> register(@Field("phone") String phone,
                                     @Field("password") String password,
                                     @Field("verify_code") String verifyCode,
                                     @Field("registration_id") String registrationID,
                                     @Field("type") String type,
                                     @Field("open_id") String openID,
                                     @Field("nickname") String nickname,
                                     @Field("head_url") String headUrl);

    @FormUrlEncoded
    @POST("account/update_password")
    Observable<BaseResponse> updatePassword(@Field("phone") String phone,
                                            @Field("password") String password,
                                            @Field("verify_code") String verifyCode);

    @FormUrlEncoded
    @POST("account/verify_phone")
    Observable<BaseResponse> verifyPhone(@Field("phone") String phone);
}
