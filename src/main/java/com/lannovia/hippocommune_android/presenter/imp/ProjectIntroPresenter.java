/*
 * Loads a project's introduction by id and hands it to the attached intro view. The constructor
 * attaches the view, and getProjectIntroduce subscribes a ResponseSubscriber. Its success path
 * unwraps the response data, its failure path only logs, and its completion hook does nothing, so
 * the view gets no completion or error signal from this presenter.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectIntroView;

public class ProjectIntroPresenter extends BasePresenter<IProjectIntroView> {

    public ProjectIntroPresenter(IProjectIntroView attachedView) {
        attachView(attachedView);
    }

    public void getProjectIntroduce(String id) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectIntroduce(id), new ResponseSubscriber<ProjectIntroduceRes>() {
            @Override
            protected void requestSuccess(ProjectIntroduceRes projectIntroduceRes) {
                ProjectIntroduceRes.ProjectIntroduce projectIntroduce = projectIntroduceRes.getData();
                // Null data is dropped silently, so updateProjectIntroduce only receives a
                // non-null introduction.
                if (projectIntroduce != null) {
                    attachedView.updateProjectIntroduce(projectIntroduce);
                }
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ProjectIntroPresenter", "getProjectIntroduce", responseCode, responseMessage);
            }
        });
    }
}
