/*
 * Declares the home-screen HTTP calls as a Retrofit interface, where each method maps to a
 * form-encoded POST under home/ and returns an RxJava 1 Observable that emits the parsed response
 * bean. No request is made until a Retrofit instance creates an implementation and a caller
 * subscribes, and each subscription sends its own request.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 首页：推荐房源、待缴费、管家
 */
public interface HomeService {

    /**
     * Sends no token field. The page number is a String, so the caller converts it first; for
     * example, getFeaturedHouses("2") posts page=2.
     */
    @FormUrlEncoded
    @POST("home/get_featured_houses")
    Observable<HousingListInfo> getFeaturedHouses(@Field("page") String page);

    @FormUrlEncoded
    @POST("home/get_home_info")
    Observable<HomeInfo> getHomeInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("home/get_order_list")
    Observable<PendPaymentListInfo> getOrderList(@Field("token") String token);

    @FormUrlEncoded
    @POST("home/get_projects_list")
    Observable<ApartmentListInfo> getProjectsList(@Field("page") String page,
                                                  @Field("limit") String limit,
                                                  @Field("is_best") String isBest,
                                                  @Field("type") String type);

    @FormUrlEncoded
    @POST("home/house_list")
    Observable<HousekeeperListinfo> houseList(@Field("token") String token);
}
