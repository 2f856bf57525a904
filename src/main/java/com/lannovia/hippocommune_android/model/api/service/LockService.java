/*
 * Wraps the door-lock endpoints under lock/: listing locks, unlocking by password or remotely,
 * setting or changing a password, and paging unlock records. Each call sends the token as its
 * first form field. The unlock and password calls also name the room through room_id.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.model.api.bean.lock.SetPwdRes;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 门锁：开锁、密码、开锁记录
 */
public interface LockService {

    /**
     * The old, new and confirmation passwords travel as three separate fields. Nothing here checks
     * that the new and confirmation values match, so any such check happens in the caller or on
     * the server.
     */
    @FormUrlEncoded
    @POST("lock/change_password")
    Observable<BaseResponse> changePassword(@Field("token") String token,
                                            @Field("type") String type,
                                            @Field("room_id") String roomID,
                                            @Field("old_password") String oldPassword,
                                            @Field("new_password") String newPassword,
                                            @Field("confirm_password") String confirmPassword);

    @FormUrlEncoded
    @POST("lock/door_lock_list")
    Observable<DoorLockListRes> doorLockList(@Field("token") String token);

    @FormUrlEncoded
    @POST("lock/password_unlock")
    Observable<BaseResponse> passwordUnlock(@Field("token") String token,
                                            @Field("room_id") String roomID,
                                            @Field("password") String password);

    @FormUrlEncoded
    @POST("lock/remote_unlock")
    Observable<BaseResponse> remoteUnlock(@Field("token") String token, @Field("room_id") String roomID);

    /**
     * Besides the token and room, this call sends mobile and phone_sms, so the caller collects
     * both before subscribing. Unlike the other password calls, it returns SetPwdRes rather than
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("lock/set_password")
    Observable<SetPwdRes> setPassword(@Field("token") String token,
                                      @Field("type") String type,
                                      @Field("mobile") String mobile,
                                      @Field("phone_sms") String phoneSms,
                                      @Field("room_id") String roomID,
                                      @Field("password") String password,
                                      @Field("confirm_password") String confirmPassword);

    @FormUrlEncoded
    @POST("lock/unlock_record")
    Observable<UnlockRecordListRes> unlockRecord(@Field("token") String token, @Field("page") String page);
}
