/*
 * Declares the electricity meter endpoints as Retrofit form POSTs returning RxJava Observables.
 * Every method sends the user token as the token field, and the other fields identify a room, a
 * project, a time value or a page.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 电表：电表列表、电费、用电记录
 */
public interface AmmeterService {

    @FormUrlEncoded
    @POST("ammeter/ammeter_list")
    Observable<AmmeterListInfo> ammeterList(@Field("token") String token);

    @FormUrlEncoded
    @POST("ammeter/current_month")
    Observable<HistoryInfo> currentMonth(@Field("token") String token);

    /**
     * Names the room with the field room, while historyAmmeter and paymentHistory use room_id, so
     * each argument must match the field that its own method declares.
     */
    @FormUrlEncoded
    @POST("ammeter/electricity_fee")
    Observable<AmmeterPayInfo> electricityFee(@Field("token") String token,
                                              @Field("room") String room,
                                              @Field("projects_id") String projectID);

    @FormUrlEncoded
    @POST("ammeter/history_ammeter")
    Observable<ElectricityInfo> historyAmmeter(@Field("token") String token,
                                               @Field("room_id") String roomID,
                                               @Field("time") String time);

    /**
     * page is sent as a string, so the caller keeps the page counter and converts it before each
     * call.
     */
    @FormUrlEncoded
    @POST("ammeter/payment_history")
    Observable<PayMentHistoryInfo> paymentHistory(@Field("token") String token,
                                                  @Field("room_id") String roomID,
                                                  @Field("page") String page);
}
