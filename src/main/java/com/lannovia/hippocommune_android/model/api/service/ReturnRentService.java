/*
 * Declares three Retrofit form-POST calls for leaving a lease, each keyed by the token and an
 * order id. One fetches refund date data, one requests return of the earnest money, and one
 * requests ending the rent along with exit details and ratings. Each emits its own Gson-parsed
 * bean through an RxJava Observable.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundDateRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnEarnestRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnRentRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 退租与退订金
 */
public interface ReturnRentService {

    @FormUrlEncoded
    @POST("return_rent/get_refund_date")
    Observable<RefundDateRes> getRefundDate(@Field("token") String token, @Field("order_id") String orderID);

    @FormUrlEncoded
    @POST("return_rent/request_return_earnest")
    Observable<RequestReturnEarnestRes> requestReturnEarnest(@Field("token") String token,
                                                             @Field("order_id") String orderID);

    /**
     * Two dates travel as separate strings, request_date and real_date, followed by the exit
     * reason and feedback values. stars is also a String, so no numeric range is enforced by this
     * interface.
     */
    @FormUrlEncoded
    @POST("return_rent/request_return_rent")
    Observable<RequestReturnRentRes> requestReturnRent(@Field("token") String token,
                                                       @Field("order_id") String orderID,
                                                       @Field("request_date") String requestDate,
                                                       @Field("real_date") String realDate,
                                                       @Field("exit_reason") String exitReason,
                                                       @Field("stars") String stars,
                                                       @Field("exit_value") String exitValue,
                                                       @Field("good_value") String goodValue,
                                                       @Field("bad_value") String badValue);
}
