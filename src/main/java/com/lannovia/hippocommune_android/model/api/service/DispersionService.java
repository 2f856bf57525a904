/*
 * Declares the endpoints for listing scattered rental rooms and for fetching their filter options,
 * as Retrofit POSTs returning RxJava Observables.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 分散式房源：列表与筛选条件
 */
public interface DispersionService {

    /**
     * Takes thirteen filter and paging fields, all strings. Retrofit leaves out any field whose
     * argument is null, so unused filters can be passed as null and vanish from the body, whereas
     * empty strings would be sent as empty values.
     */
    @FormUrlEncoded
    @POST("dispersion/dispersion_list")
    Observable<DispersionListRes> dispersionList(@Field("room_type") String roomType,
                                                 @Field("start_price") String startPrice,
                                                 @Field("end_price") String endPrice,
                                                 @Field("range_price") String rangePrice,
                                                 @Field("first_level_id") String firstLevelID,
                                                 @Field("second_level_id") String secondLevelID,
                                                 @Field("third_level_id") String thirdLevelID,
                                                 @Field("house_type") String houseType,
                                                 @Field("towards") String towards,
                                                 @Field("request") String request,
                                                 @Field("features") String features,
                                                 @Field("page") String page,
                                                 @Field("key_words") String keyWords);

    @POST("dispersion/screen")
    Observable<ScreenRes> screen();
}
