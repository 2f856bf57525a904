/*
 * Declares five Retrofit form-POST calls for renting. Three of them fetch data: the industry list,
 * appointment setup and reserve-room setup. The other two submit a viewing appointment or a room
 * reservation. Every call sends the token as its first field, and each reply arrives as an RxJava
 * Observable of a Gson-parsed bean.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.IndustryListRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 租房：预约看房、预订
 */
public interface RentService {

    /**
     * Every argument is a String, times and gender included, so callers must format them before
     * the call. Any argument passed as null is omitted from the form rather than sent as an empty
     * value. Only the common BaseResponse comes back.
     */
    @FormUrlEncoded
    @POST("rent/commit_appointment")
    Observable<BaseResponse> commitAppointment(@Field("token") String token,
                                               @Field("appointment_time") String appointmentTime,
                                               @Field("live_in_time") String liveInTime,
                                               @Field("projects_id") String projectID,
                                               @Field("model_id") String modelID,
                                               @Field("contact_name") String contactName,
                                               @Field("contact_phone") String contactPhone,
                                               @Field("gender") String gender,
                                               @Field("industry") String industry,
                                               @Field("message") String message);

    /**
     * Only the token is sent, so the returned industry list is not filtered by project or model.
     */
    @FormUrlEncoded
    @POST("rent/get_industry")
    Observable<IndustryListRes> getIndustry(@Field("token") String token);

    /**
     * Appointment setup is keyed by model id, while reserveRoomInit below is keyed by house id.
     */
    @FormUrlEncoded
    @POST("rent/init_appointment")
    Observable<AppointmentInitRes> initAppointment(@Field("token") String token, @Field("model_id") String modelID);

    /**
     * Unlike commitAppointment, this names a single house and adds certificate type and number. It
     * replies with ReserveRes rather than the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("rent/reserve")
    Observable<ReserveRes> reserve(@Field("token") String token,
                                   @Field("house_id") String houseID,
                                   @Field("contact_name") String contactName,
                                   @Field("contact_phone") String contactPhone,
                                   @Field("gender") String gender,
                                   @Field("live_in_time") String liveInTime,
                                   @Field("industry") String industry,
                                   @Field("cert_type") String certType,
                                   @Field("cert_number") String certNumber);

    @FormUrlEncoded
    @POST("rent/reserve_room_init")
    Observable<ReserveInitRes> reserveRoomInit(@Field("token") String token, @Field("house_id") String houseID);
}
