/*
 * Fetches one project's details by id through the project service and pushes them to the attached
 * details view. The constructor attaches the view, so attachedView is set before any request
 * starts. getProjectDetails registers the request with addApiSubScribe and a ResponseSubscriber
 * whose callbacks send data, refresh completion and failure back to that view or to the log.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectDetailsView;

public class ProjectDetailsPresenter extends BasePresenter<IProjectDetailsView> {

    public ProjectDetailsPresenter(IProjectDetailsView attachedView) {
        attachView(attachedView);
    }

    public void getProjectDetails(String id) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectDetails(id), new ResponseSubscriber<ProjectDetailsRes>() {
            @Override
            protected void requestSuccess(ProjectDetailsRes projectDetailsRes) {
                ProjectDetailsRes.ProjectDetails projectDetails = projectDetailsRes.getData();
                // A response whose data is null leaves the view untouched, so showDetails is only
                // ever called with a non-null ProjectDetails.
                if (projectDetails != null) {
                    attachedView.showDetails(projectDetails);
                }
            }

            @Override
            protected void requestComplete() {
                // The refresh end is signalled here rather than in requestSuccess, so it does not
                // depend on the response carrying data.
                attachedView.onRefreshComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ProjectDetailsPresenter", "getProjectDetails", responseCode, responseMessage);
            }
        });
    }
}
