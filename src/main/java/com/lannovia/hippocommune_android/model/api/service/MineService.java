/*
 * Collects the user-centre calls under mine/: profile edits, identity images and certificates,
 * favourites, messages and notices, payment, rent, reserve and deposit records, feedback and bill
 * payment. Every method posts a form whose first field is the token and returns an RxJava 1
 * Observable, so each subscription sends a fresh request. Several beans are shared: MyPaysRes,
 * MyReserveRes, UserMessageRes, NoticeMsgTips, FeedBackListInfo and IDInfo each back two or three
 * endpoints, and the favourite activity and topic lists reuse the circle list types.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.Contract;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecordRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyReserveRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateAvatar;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateIndustry;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateNickname;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateStatus;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 我的：用户信息、收藏、消息、记录
 */
public interface MineService {

    /**
     * Sends idpic and idpicbg together as plain strings. No call in this interface is multipart,
     * so no file body is sent, only whatever string the caller passes.
     */
    @FormUrlEncoded
    @POST("mine/up_sfz")
    Observable<BaseResponse> UPSfz(@Field("token") String token,
                                   @Field("idpic") String idpic,
                                   @Field("idpicbg") String idpicbg);

    /**
     * The type and id fields choose what is added. removeFavorite takes the same three fields in
     * the same order.
     */
    @FormUrlEncoded
    @POST("mine/add_favorite")
    Observable<BaseResponse> addFavorite(@Field("token") String token,
                                         @Field("type") String type,
                                         @Field("id") String id);

    @FormUrlEncoded
    @POST("mine/add_leave_message")
    Observable<BaseResponse> addLeaveMessage(@Field("token") String token,
                                             @Field("opinion_type") String opinionType,
                                             @Field("projects_id") String projectID,
                                             @Field("opinion") String opinion);

    @FormUrlEncoded
    @POST("mine/get_appointment_record_info")
    Observable<AppointmentDetailsRes> getAppointmentRecordInfo(@Field("token") String token,
                                                               @Field("record_id") String recordID);

    /**
     * Keyed by order_id, whereas getOrderInfo sends o_sn, so callers pass whichever identifier
     * each endpoint names.
     */
    @FormUrlEncoded
    @POST("mine/get_contract")
    Observable<Contract> getContract(@Field("token") String token, @Field("order_id") String orderID);

    /**
     * The three favourite lists send the same fields (token, type, lastID) but use different paths
     * and parse into different beans. Only getFavorite returns FavoriteModelRes; the activity and
     * topic variants reuse ActivityListRes and TopicListRes.
     */
    @FormUrlEncoded
    @POST("mine/get_favorite")
    Observable<FavoriteModelRes> getFavorite(@Field("token") String token,
                                             @Field("type") String type,
                                             @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_favorite_activity")
    Observable<ActivityListRes> getFavoriteActivity(@Field("token") String token,
                                                    @Field("type") String type,
                                                    @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_favorite_topic")
    Observable<TopicListRes> getFavoriteTopic(@Field("token") String token,
                                              @Field("type") String type,
                                              @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_feed_back_home")
    Observable<FeedBackHomeInfo> getFeedBackHome(@Field("token") String token);

    /**
     * Sends count before lastID, and getPayMsgList and getUserMessageList use the same order.
     * Because all three fields are Strings, a swapped argument still compiles.
     */
    @FormUrlEncoded
    @POST("mine/get_message_list")
    Observable<ManagerMessageRes> getMessageList(@Field("token") String token,
                                                 @Field("count") String count,
                                                 @Field("lastID") String lastID);

    /**
     * Pages by lastID alone with no count field, so the server decides the batch size.
     */
    @FormUrlEncoded
    @POST("mine/get_my_appointment_record")
    Observable<MyAppointmentRes> getMyAppointmentRecord(@Field("token") String token, @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_my_currency_record")
    Observable<CurrencyRecordRes> getMyCurrencyRecord(@Field("token") String token,
                                                      @Field("type") String type,
                                                      @Field("lastID") String lastID);

    /**
     * Shares MyPaysRes with getMyPays. The only difference in the form is the extra type field
     * before order_id.
     */
    @FormUrlEncoded
    @POST("mine/get_my_electricity_pays")
    Observable<MyPaysRes> getMyElectricityPays(@Field("token") String token,
                                               @Field("type") String type,
                                               @Field("order_id") String orderID,
                                               @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_my_pays")
    Observable<MyPaysRes> getMyPays(@Field("token") String token,
                                    @Field("order_id") String orderID,
                                    @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_my_rent_order")
    Observable<MyRentRes> getMyRentOrder(@Field("token") String token, @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_my_reserve")
    Observable<MyReserveRes> getMyReserve(@Field("token") String token, @Field("lastID") String lastID);

    /**
     * Both getNoticeMsgRead and getNoticeMsgTips parse into NoticeMsgTips; the read call adds an
     * id field.
     */
    @FormUrlEncoded
    @POST("mine/get_notice_msg_read")
    Observable<NoticeMsgTips> getNoticeMsgRead(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("mine/get_notice_msg_tips")
    Observable<NoticeMsgTips> getNoticeMsgTips(@Field("token") String token);

    /**
     * Returns the mine package's OrderDetailsRes, which is a different class from the lease
     * OrderDetailsRes emitted by MyLeaseService.orderDetails, even though both calls send o_sn.
     * The import decides which class is meant here.
     */
    @FormUrlEncoded
    @POST("mine/get_order_info")
    Observable<OrderDetailsRes> getOrderInfo(@Field("token") String token, @Field("o_sn") String orderNumber);

    @FormUrlEncoded
    @POST("mine/get_pay_msg_list")
    Observable<UserMessageRes> getPayMsgList(@Field("token") String token,
                                             @Field("count") String count,
                                             @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/get_user_info")
    Observable<UserInfoRes> getUserInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("mine/get_user_message_list")
    Observable<UserMessageRes> getUserMessageList(@Field("token") String token,
                                                  @Field("count") String count,
                                                  @Field("lastID") String lastID);

    /**
     * idpicNegative sends only idpicbg and idpicPositive sends only idpic, and each answers with
     * IDInfo. newIdcard sends both fields in one request and returns the same type.
     */
    @FormUrlEncoded
    @POST("mine/idpic_negative")
    Observable<IDInfo> idpicNegative(@Field("token") String token, @Field("idpicbg") String idpicbg);

    @FormUrlEncoded
    @POST("mine/idpic_positive")
    Observable<IDInfo> idpicPositive(@Field("token") String token, @Field("idpic") String idpic);

    /**
     * leaveMessageList pages by page number, while moreComment takes a comment_id, and both parse
     * into FeedBackListInfo.
     */
    @FormUrlEncoded
    @POST("mine/leave_message_list")
    Observable<FeedBackListInfo> leaveMessageList(@Field("token") String token, @Field("page") String page);

    @FormUrlEncoded
    @POST("mine/limit_area_nationality")
    Observable<BaseResponse> limitAreaNationality(@Field("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST("mine/more_comment")
    Observable<FeedBackListInfo> moreComment(@Field("token") String token, @Field("comment_id") String commentID);

    /**
     * myDepositList and myDepositListNo differ only in path, and both reuse MyReserveRes, the same
     * bean that getMyReserve returns.
     */
    @FormUrlEncoded
    @POST("mine/my_deposit_list")
    Observable<MyReserveRes> myDepositList(@Field("token") String token, @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/my_deposit_list_no")
    Observable<MyReserveRes> myDepositListNo(@Field("token") String token, @Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("mine/new_idcard")
    Observable<IDInfo> newIdcard(@Field("token") String token,
                                 @Field("idpic") String idpic,
                                 @Field("idpicbg") String idpicbg);

    /**
     * The result is BillCommitRes. The id and type values are posted as given, with no check here.
     */
    @FormUrlEncoded
    @POST("mine/pay_orders")
    Observable<BillCommitRes> payOrders(@Field("token") String token,
                                        @Field("id") String id,
                                        @Field("type") String type);

    @FormUrlEncoded
    @POST("mine/remove_favorite")
    Observable<BaseResponse> removeFavorite(@Field("token") String token,
                                            @Field("type") String type,
                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("mine/reply_user")
    Observable<BaseResponse> reply_user(@Field("token") String token,
                                        @Field("id") String id,
                                        @Field("message") String message);

    /**
     * Sends head_url as a string together with phone. No file body is sent, so the caller must
     * already hold that URL.
     */
    @FormUrlEncoded
    @POST("mine/set_user_avatar")
    Observable<UpdateAvatar> setUserAvatar(@Field("token") String token,
                                           @Field("head_url") String headUrl,
                                           @Field("phone") String phone);

    @FormUrlEncoded
    @POST("mine/set_user_industry")
    Observable<UpdateIndustry> setUserIndustry(@Field("token") String token, @Field("industry_code") String code);

    @FormUrlEncoded
    @POST("mine/set_user_name")
    Observable<UpdateNickname> setUserName(@Field("token") String token, @Field("nickname") String name);

    /**
     * All four switches are Strings posted together, so changing one still sends the other three
     * unless they are null. A null argument is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("mine/set_user_status")
    Observable<UpdateStatus> setUserStatus(@Field("token") String token,
                                           @Field("is_open") String isOpen,
                                           @Field("is_clean") String isClean,
                                           @Field("is_repair") String isRepair,
                                           @Field("is_send") String isSend);

    /**
     * Posts ten fields in one request. Because all of them are Strings, parameter order is the
     * only guard against mixing up startDate and endDate or idpic and idpicbg.
     */
    @FormUrlEncoded
    @POST("mine/submit_certificate")
    Observable<BaseResponse> submitCertificate(@Field("token") String token,
                                               @Field("real_name") String realName,
                                               @Field("cert_number") String number,
                                               @Field("idpic") String idpic,
                                               @Field("idpicbg") String idpicbg,
                                               @Field("start_date") String startDate,
                                               @Field("end_date") String endDate,
                                               @Field("user_address") String userAddress,
                                               @Field("nationality") String nationality,
                                               @Field("cert_type") String certType);
}
