/*
 * IView with one call that delivers the list of ProjectModelRes.ProjectModel entries.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import java.util.List;

/**
 * 项目户型
 */
public interface IProjectModelView extends IView {

    void updateModelList(List<ProjectModelRes.ProjectModel> modelList);
}
