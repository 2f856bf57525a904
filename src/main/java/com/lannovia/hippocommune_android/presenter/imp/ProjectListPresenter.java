/*
 * Loads the project list in pages keyed by a last-seen id and feeds an IListView of project beans.
 * getProjectList chooses between a refresh and an append on the view depending on whether a cursor
 * was given. It passes along the server's next cursor from getLastid so the view can request the
 * following page.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class ProjectListPresenter extends BasePresenter<IListView<ProjectListRes.ProjectBean>> {

    private static final String TAG = "ProjectListPresenter";

    public ProjectListPresenter(IListView<ProjectListRes.ProjectBean> attachedView) {
        attachView(attachedView);
    }

    public void getProjectList(@Nullable String lastID) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectList(lastID), new ResponseSubscriber<ProjectListRes>() {
            @Override
            protected void requestSuccess(ProjectListRes projectListRes) {
                List<ProjectListRes.ProjectBean> projectList = projectListRes.getData();
                // A null or empty list triggers neither data callback, so the view keeps its
                // current rows and learns the request ended only through onComplete.
                if (projectList != null && projectList.size() > 0) {
                    // This check chooses between appending and replacing. A lastID of "abc" gives
                    // onUpdateData, while null, "" or "   " (blank after trim) gives onRefreshData
                    // as a first page.
                    if (lastID != null && lastID.trim().length() > 0) {
                        attachedView.onUpdateData(projectList, projectListRes.getLastid());
                    } else {
                        attachedView.onRefreshData(projectList, projectListRes.getLastid());
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getProjectList", responseCode, responseMessage);
            }
        });
    }
}
