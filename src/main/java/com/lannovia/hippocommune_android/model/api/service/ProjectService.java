/*
 * Declares four Retrofit form-POST calls that read project data. Each sends a single field and
 * returns an RxJava Observable of its own response bean, which the Gson converter set up in
 * ServiceFactory fills.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 项目：项目列表、详情、户型
 */
public interface ProjectService {

    @FormUrlEncoded
    @POST("project/get_project_details")
    Observable<ProjectDetailsRes> getProjectDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST("project/get_project_introduce")
    Observable<ProjectIntroduceRes> getProjectIntroduce(@Field("id") String id);

    @FormUrlEncoded
    @POST("project/get_project_list")
    Observable<ProjectListRes> getProjectList(@Field("lastID") String lastID);

    @FormUrlEncoded
    @POST("project/get_project_model_list")
    Observable<ProjectModelRes> getProjectModelList(@Field("id") String id);
}
