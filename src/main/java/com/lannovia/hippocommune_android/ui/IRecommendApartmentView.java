/*
 * Not an IView: two Project-list callbacks with the same names and types as the matching ones in
 * IMainPageView.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.bean.Project;

import java.util.List;

/**
 * 首页推荐公寓
 */
public interface IRecommendApartmentView {

    void onUpdateRecommendProject(List<Project> recommendList);

    void onUpdateProjectList(List<Project> projectList);
}
