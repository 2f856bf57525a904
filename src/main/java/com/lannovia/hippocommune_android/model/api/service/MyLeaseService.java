/*
 * Drives the lease calls under my_lease/: loading tenant details, adding order details, reading
 * rent due, creating a payment, and reading order details, payment details and payment records.
 * Every call sends the token first. Several calls identify the lease by order_id and room_id,
 * while orderDetails and paymentRecord use o_sn and paymentDetails uses qc_order_sn. createPayment
 * emits PayRentRes from the function bean package rather than a lease bean.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 我的租约：签约信息、账单、缴费
 */
public interface MyLeaseService {

    /**
     * Ten string fields are posted in one form. The sales and emergency contact fields are
     * separate keys, so passing null for one drops just that key.
     */
    @FormUrlEncoded
    @POST("my_lease/add_order_info")
    Observable<BaseResponse> addOrderInfo(@Field("token") String token,
                                          @Field("order_id") String orderID,
                                          @Field("expire_start") String expireStart,
                                          @Field("order_type") String orderType,
                                          @Field("sales_name") String salesName,
                                          @Field("sales_uid") String salesUid,
                                          @Field("emergency_contact_name") String emergencyContactName,
                                          @Field("emergency_contact_phone") String emergencyContactPhone,
                                          @Field("relationship") String relationship,
                                          @Field("deal_channel") String dealChannel);

    /**
     * Carries order_id, order_other_id and bonus_id. Passing null for bonusID leaves bonus_id out
     * of the form, whereas "" sends it with an empty value.
     */
    @FormUrlEncoded
    @POST("my_lease/create_payment")
    Observable<PayRentRes> createPayment(@Field("token") String token,
                                         @Field("order_id") String orderID,
                                         @Field("room_id") String roomID,
                                         @Field("order_type") String orderType,
                                         @Field("order_other_id") String orderOtherID,
                                         @Field("pay_type") String payType,
                                         @Field("bonus_id") String bonusID);

    @FormUrlEncoded
    @POST("my_lease/order_details")
    Observable<OrderDetailsRes> orderDetails(@Field("token") String token, @Field("o_sn") String orderSn);

    /**
     * Returns TenantDetails from the rent bean package, keyed by the same order_id and room_id
     * pair that rentPayment sends.
     */
    @FormUrlEncoded
    @POST("my_lease/order_details_init")
    Observable<TenantDetails> orderDetailsInit(@Field("token") String token,
                                               @Field("order_id") String orderID,
                                               @Field("room_id") String roomID);

    @FormUrlEncoded
    @POST("my_lease/payment_details")
    Observable<PaymentDetailsRes> paymentDetails(@Field("token") String token, @Field("qc_order_sn") String qcOrderSn);

    /**
     * Pages with limit only; there is no page or lastID field.
     */
    @FormUrlEncoded
    @POST("my_lease/payment_record")
    Observable<PaymentRecordListRes> paymentRecord(@Field("token") String token,
                                                   @Field("o_sn") String orderSn,
                                                   @Field("limit") String limit);

    @FormUrlEncoded
    @POST("my_lease/rent_payment")
    Observable<RentPayInfoRes> rentPayment(@Field("token") String token,
                                           @Field("order_id") String orderID,
                                           @Field("room_id") String roomID);
}
