/*
 * Fetches the list of models for a project id and passes it to the attached model view. The
 * constructor attaches the view, and getProjectModelList subscribes through addApiSubScribe. On
 * success it forwards only a non-empty list, on failure it only logs, and its completion hook is
 * empty.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectModelView;

import java.util.List;

public class ProjectModelPresenter extends BasePresenter<IProjectModelView> {

    public ProjectModelPresenter(IProjectModelView attachedView) {
        attachView(attachedView);
    }

    public void getProjectModelList(String id) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectModelList(id), new ResponseSubscriber<ProjectModelRes>() {
            @Override
            protected void requestSuccess(ProjectModelRes projectModelRes) {
                List<ProjectModelRes.ProjectModel> projectModelList = projectModelRes.getData();
                // Null and zero-length lists are both skipped, so updateModelList is never called
                // with an empty list and the view keeps whatever it showed before.
                if (projectModelList != null && projectModelList.size() > 0) {
                    attachedView.updateModelList(projectModelList);
                }
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ProjectModelPresenter", "getProjectModelList", responseCode, responseMessage);
            }
        });
    }
}
