/*
 * IView with one call that delivers ProjectIntroduceRes.ProjectIntroduce for display.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;

/**
 * 项目介绍
 */
public interface IProjectIntroView extends IView {

    void updateProjectIntroduce(ProjectIntroduceRes.ProjectIntroduce data);
}
