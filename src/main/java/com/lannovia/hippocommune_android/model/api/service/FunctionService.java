/*
 * Declares the life-service endpoints as Retrofit POSTs returning RxJava Observables, and nothing
 * is sent until an Observable is subscribed. The services are cleaning and repair bookings,
 * feedback messages, bill and rent payment, parcel listings, and project, model and room lookups.
 * Form endpoints come in pairs: initCleanForm, initFixForm, initPayBill, initPayRent and
 * initOtherPayBill return form data, and a matching commit call submits a form. getModelList takes
 * a projects_id and getRoomList takes a model_id.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoomListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean2;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 生活服务：保洁、维修、留言、缴费、快递
 */
public interface FunctionService {

    /**
     * goroom travels as its own string field, and appointment_time, address and the contact fields
     * are plain strings passed through without formatting.
     */
    @FormUrlEncoded
    @POST("function/commit_clean_form")
    Observable<CleanReserveOrder> commitCleanForm(@Field("token") String token,
                                                  @Field("appointment_time") String appointmentTime,
                                                  @Field("projects_id") String projectID,
                                                  @Field("room_id") String roomID,
                                                  @Field("address") String address,
                                                  @Field("user_name") String userName,
                                                  @Field("contact_phone") String contactPhone,
                                                  @Field("message") String message,
                                                  @Field("goroom") String goroom);

    /**
     * images is a List, so Retrofit sends one images pair per non-null element, and an empty list
     * sends no images field at all.
     */
    @FormUrlEncoded
    @POST("function/commit_fix_form")
    Observable<FixOrderRes> commitFixForm(@Field("token") String token,
                                          @Field("appointment_time") String appointmentTime,
                                          @Field("type") String type,
                                          @Field("images") List<String> imageList,
                                          @Field("projects_id") String projectID,
                                          @Field("room_id") String roomID,
                                          @Field("address") String address,
                                          @Field("message") String message);

    /**
     * Sends only opinion_type and opinion alongside the token, and the result carries status only.
     */
    @FormUrlEncoded
    @POST("function/commit_leave_message")
    Observable<BaseResponse> commitLeaveMessage(@Field("token") String token,
                                                @Field("opinion_type") String opinionType,
                                                @Field("opinion") String opinion);

    /**
     * The total argument goes out as total_amount, passed as given with no rounding or currency
     * formatting here.
     */
    @FormUrlEncoded
    @POST("function/commit_pay_bill")
    Observable<BillCommitRes> commitPayBill(@Field("token") String token,
                                            @Field("type") String type,
                                            @Field("total_amount") String total,
                                            @Field("bill_number") String billNumber);

    /**
     * Identifies the room by room_num and projects_id rather than by a room_id, unlike
     * commitPayRent.
     */
    @FormUrlEncoded
    @POST("function/commit_pay_other_bill")
    Observable<BillCommitRes> commitPayOtherBill(@Field("token") String token,
                                                 @Field("room_num") String roomNum,
                                                 @Field("projects_id") String projectID,
                                                 @Field("total_amount") String totalAmount);

    /**
     * couponsID goes out as bonus_id, and the agent values go out as agent_uid and agent_name. A
     * null coupon or agent argument is omitted from the form.
     */
    @FormUrlEncoded
    @POST("function/commit_pay_rent")
    Observable<PayRentRes> commitPayRent(@Field("token") String token,
                                         @Field("pay_type") String payType,
                                         @Field("order_id") String orderID,
                                         @Field("room_id") String roomID,
                                         @Field("bonus_id") String couponsID,
                                         @Field("order_type") String orderType,
                                         @Field("expire_start") String expireStart,
                                         @Field("agent_uid") String agentUid,
                                         @Field("agent_name") String agentName);

    /**
     * Sends only page and no token.
     */
    @FormUrlEncoded
    @POST("function/express")
    Observable<ExpressRes> express(@Field("page") String page);

    @FormUrlEncoded
    @POST("function/get_all_nav")
    Observable<FunctionListRes> getAllNav(@Field("token") String token);

    /**
     * getMaintainTimeLine, getModelList, getProjectList and getRoomList send no token, only their
     * single lookup key.
     */
    @FormUrlEncoded
    @POST("function/get_maintain_time_line")
    Observable<TimeInfo> getMaintainTimeLine(@Field("projects_id") String projectID);

    @FormUrlEncoded
    @POST("function/get_model_list")
    Observable<SimpleModelListRes> getModelList(@Field("projects_id") String projectID);

    @FormUrlEncoded
    @POST("function/get_project_list")
    Observable<SimpleProjectListRes> getProjectList(@Field("type") String type);

    @FormUrlEncoded
    @POST("function/get_room_list")
    Observable<SimpleRoomListRes> getRoomList(@Field("model_id") String modelID);

    @FormUrlEncoded
    @POST("function/init_clean_form")
    Observable<CleanInitRes> initCleanForm(@Field("token") String token);

    @FormUrlEncoded
    @POST("function/init_fix_form")
    Observable<FixInitRes> initFixForm(@Field("token") String token);

    /**
     * Returns OtherPayBillProjectBean2 from the model.bean package, rather than a response class
     * from model.api.bean like the other init calls.
     */
    @FormUrlEncoded
    @POST("function/init_other_pay_bill")
    Observable<OtherPayBillProjectBean2> initOtherPayBill(@Field("token") String token);

    /**
     * Takes a type, as commitPayBill does, and commitPayBill additionally sends a bill_number.
     */
    @FormUrlEncoded
    @POST("function/init_pay_bill")
    Observable<BillInitRes> initPayBill(@Field("token") String token, @Field("type") String type);

    /**
     * Takes order_id and room_id, the same pair that commitPayRent sends along with its pay,
     * coupon and agent fields.
     */
    @FormUrlEncoded
    @POST("function/init_pay_rent")
    Observable<PayRentInitRes> initPayRent(@Field("token") String token,
                                           @Field("order_id") String orderID,
                                           @Field("room_id") String roomID);

    /**
     * Sends one function_code per call, and the result carries only status fields.
     */
    @FormUrlEncoded
    @POST("function/set_custom_function")
    Observable<BaseResponse> setCustomFunction(@Field("token") String token,
                                               @Field("function_code") String functionCode);
}
