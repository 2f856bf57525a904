/*
 * Declares the shop, breakfast and dinner endpoints together with order handling for goods,
 * cleaning and repair, as Retrofit form POSTs returning RxJava Observables. Listing calls page by
 * a count and a lastID, both strings under exactly those field names. The three change status
 * methods share one shape of token, order_id, status and reason, and they differ only in path.
 * Most calls send the user token, but the three fetch-time list lookups send only type.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.DinnerRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistoryRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.WashClothesFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrderRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 商品与订单：超市、早餐、洗衣
 */
public interface GoodsService {

    /**
     * Same form fields as changeFixOrderStatus and changeStatus, so only the path decides which
     * order endpoint receives the order_id and status. Calling the wrong method sends the request
     * to another kind of order.
     */
    @FormUrlEncoded
    @POST("goods/change_clean_order_status")
    Observable<BaseResponse> changeCleanOrderStatus(@Field("token") String token,
                                                    @Field("order_id") String orderID,
                                                    @Field("status") String status,
                                                    @Field("reason") String reason);

    @FormUrlEncoded
    @POST("goods/change_fix_order_status")
    Observable<BaseResponse> changeFixOrderStatus(@Field("token") String token,
                                                  @Field("order_id") String orderID,
                                                  @Field("status") String status,
                                                  @Field("reason") String reason);

    @FormUrlEncoded
    @POST("goods/change_status")
    Observable<BaseResponse> changeStatus(@Field("token") String token,
                                          @Field("order_id") String orderID,
                                          @Field("status") String status,
                                          @Field("reason") String reason);

    /**
     * Thirteen form fields, all strings. goods_list carries the goods as one string that the
     * caller must build, and total_price and cut_off are sent as given with no recalculation here.
     * couponsID goes out as bonus_id, as in FunctionService.commitPayRent, and a null coupon is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("goods/create_order")
    Observable<CreateOrderRes> createOrder(@Field("token") String token,
                                           @Field("type") String type,
                                           @Field("projects_id") String projectID,
                                           @Field("room_id") String roomID,
                                           @Field("contact_name") String contactName,
                                           @Field("contact_phone") String contactPhone,
                                           @Field("fetch_type") String fetchType,
                                           @Field("fetch_time") String fetchTime,
                                           @Field("total_price") String totalPrice,
                                           @Field("cut_off") String cutOff,
                                           @Field("goods_list") String goodsList,
                                           @Field("bonus_id") String couponsID,
                                           @Field("message") String message);

    /**
     * getBreakfastCategory, getCategory and getDinner take the same token, projects_id and type
     * fields, and they differ only in path and response type.
     */
    @FormUrlEncoded
    @POST("goods/get_breakfast_category")
    Observable<BreakfastRes> getBreakfastCategory(@Field("token") String token,
                                                  @Field("projects_id") String projectID,
                                                  @Field("type") String type);

    @FormUrlEncoded
    @POST("goods/get_breakfast_details")
    Observable<BreakfastOrderDetailsRes> getBreakfastDetails(@Field("token") String token,
                                                             @Field("order_id") String orderID);

    /**
     * Same fields and order as getOrderList but with a breakfast path and response; paging uses
     * lastID and count.
     */
    @FormUrlEncoded
    @POST("goods/get_breakfast_list")
    Observable<BreakfastOrderListRes> getBreakfastList(@Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("status") String status,
                                                       @Field("lastID") String lastID,
                                                       @Field("count") String count);

    @FormUrlEncoded
    @POST("goods/get_category")
    Observable<GoodsCategoryRes> getCategory(@Field("token") String token,
                                             @Field("projects_id") String projectID,
                                             @Field("type") String type);

    /**
     * The cleaning and repair lists take status and paging fields but no type, unlike the goods
     * and breakfast lists.
     */
    @FormUrlEncoded
    @POST("goods/get_clean_order_list")
    Observable<CleanOrderRes> getCleanOrderList(@Field("token") String token,
                                                @Field("status") String status,
                                                @Field("lastID") String lastID,
                                                @Field("count") String count);

    @FormUrlEncoded
    @POST("goods/get_dinner")
    Observable<DinnerRes> getDinner(@Field("token") String token,
                                    @Field("projects_id") String projectID,
                                    @Field("type") String type);

    /**
     * Returns the FixOrderRes from the order package, which is a different class from the
     * function-package FixOrderRes that FunctionService.commitFixForm returns. The import in this
     * file decides which one is used.
     */
    @FormUrlEncoded
    @POST("goods/get_fix_order_list")
    Observable<FixOrderRes> getFixOrderList(@Field("token") String token,
                                            @Field("status") String status,
                                            @Field("lastID") String lastID,
                                            @Field("count") String count);

    /**
     * Narrows the list by both classify_id and category_id within a projects_id, with lastID and
     * count paging. searchGoods returns the same GoodsListRes but filters by keyword instead.
     */
    @FormUrlEncoded
    @POST("goods/get_good_list")
    Observable<GoodsListRes> getGoodList(@Field("token") String token,
                                         @Field("projects_id") String projectID,
                                         @Field("classify_id") String classifyID,
                                         @Field("category_id") String categoryID,
                                         @Field("lastID") String lastID,
                                         @Field("count") String count);

    /**
     * count alone limits the result, and no lastID is sent.
     */
    @FormUrlEncoded
    @POST("goods/get_hot_history")
    Observable<HotHistoryRes> getHotHistory(@Field("token") String token,
                                            @Field("projects_id") String projectID,
                                            @Field("count") String count);

    /**
     * getOrderDetails and getBreakfastDetails both take only token and order_id but return
     * different response types, so the caller must pick the method by kind of order.
     */
    @FormUrlEncoded
    @POST("goods/get_order_details")
    Observable<GoodsOrderDetailsRes> getOrderDetails(@Field("token") String token, @Field("order_id") String orderID);

    @FormUrlEncoded
    @POST("goods/get_order_list")
    Observable<GoodsOrderListRes> getOrderList(@Field("token") String token,
                                               @Field("type") String type,
                                               @Field("status") String status,
                                               @Field("lastID") String lastID,
                                               @Field("count") String count);

    /**
     * The three fetch-time lists send only type with no token, while initFetchAddress needs both a
     * token and a projects_id.
     */
    @FormUrlEncoded
    @POST("goods/init_breakfast_fetch_time_list")
    Observable<BreakfastFetchTimeRes> initBreakfastFetchTimeList(@Field("type") String type);

    @FormUrlEncoded
    @POST("goods/init_clothes_fetch_time_list")
    Observable<WashClothesFetchTimeRes> initClothesFetchTimeList(@Field("type") String type);

    @FormUrlEncoded
    @POST("goods/init_fetch_address")
    Observable<FetchAddressRes> initFetchAddress(@Field("token") String token, @Field("projects_id") String projectID);

    @FormUrlEncoded
    @POST("goods/init_fetch_time_list")
    Observable<FetchTimeRes> initFetchTimeList(@Field("type") String type);

    /**
     * score and content are strings, and no range check on the score happens here. type together
     * with order_id identifies the order being rated.
     */
    @FormUrlEncoded
    @POST("goods/remark_order")
    Observable<BaseResponse> remarkOrder(@Field("token") String token,
                                         @Field("type") String type,
                                         @Field("order_id") String orderID,
                                         @Field("score") String score,
                                         @Field("content") String content);

    /**
     * keyword is passed raw, and Retrofit form-URL-encodes it, so spaces and non-ASCII text need
     * no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("goods/search_goods")
    Observable<GoodsListRes> searchGoods(@Field("token") String token,
                                         @Field("projects_id") String projectID,
                                         @Field("keyword") String keyword,
                                         @Field("lastID") String lastID,
                                         @Field("count") String count);
}
