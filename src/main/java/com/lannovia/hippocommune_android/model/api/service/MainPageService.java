/*
 * Fetches the main page data with one form-encoded POST to main_page/main_request, which sends
 * only the token and emits a MainPageRes.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.mainpage.MainPageRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 主页
 */
public interface MainPageService {

    @FormUrlEncoded
    @POST("main_page/main_request")
    Observable<MainPageRes> mainRequest(@Field("token") String token);
}
