/*
 * IView with one call that shows ProjectDetailsRes.ProjectDetails and a refresh-complete signal.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;

/**
 * 项目详情
 */
public interface IProjectDetailsView extends IView {

    void showDetails(ProjectDetailsRes.ProjectDetails data);

    void onRefreshComplete();
}
