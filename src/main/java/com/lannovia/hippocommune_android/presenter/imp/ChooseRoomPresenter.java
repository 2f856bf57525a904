/*
 * Drives a three-step location picker. Projects are loaded first, a chosen project's ID loads its
 * buildings through getModelList, and a chosen building's ID loads its rooms through getRoomList.
 * All three methods share one pattern: show loading, register the function-service call with
 * addApiSubScribe, push a non-empty list to the matching onUpdate callback, hide loading in
 * requestComplete and log failures under the class name. The methods keep no state between calls,
 * so the caller sets the order by passing IDs taken from earlier results.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoomListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IChooseRoomView;

import java.util.List;

/**
 * Describe: 选择房间的Presenter.
 */

public class ChooseRoomPresenter extends BasePresenter<IChooseRoomView> {
    public ChooseRoomPresenter(IChooseRoomView view) {
        attachView(view);
    }

    /**
     * 获取 项目 列表数据.
     */
    public void getProjectList() {
        attachedView.showLoading();
        // getProjectList is passed null as its only argument. A null or empty list skips
        // onUpdateProjectList, leaving whatever list the view already shows.
        addApiSubScribe(
                ServiceFactory.getFunctionService().getProjectList(null),
                new ResponseSubscriber<SimpleProjectListRes>() {
                    @Override
                    protected void requestSuccess(SimpleProjectListRes simpleProjectListRes) {
                        List<SimpleProjectListRes.SimpleProject> list = simpleProjectListRes.getData();
                        if (list != null && list.size() > 0) {
                            attachedView.onUpdateProjectList(list);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // Failures are only logged: no toast is shown and the view gets no failure
                        // callback from this presenter.
                        failLog("ChooseRoomPresenter", "getProjectList", responseCode, responseMessage);
                    }
                });
    }

    /**
     * 获取 楼栋 列表数据.
     */
    public void getModelList(@NonNull String projectID) {
        attachedView.showLoading();
        // For example, a project with zero buildings gives modelList.size() == 0, which produces
        // no callback, so the view's building list is not cleared or replaced.
        addApiSubScribe(
                ServiceFactory.getFunctionService().getModelList(projectID),
                new ResponseSubscriber<SimpleModelListRes>() {
                    @Override
                    protected void requestSuccess(SimpleModelListRes simpleModelListRes) {
                        List<SimpleModelListRes.SimpleModel> modelList = simpleModelListRes.getData();
                        if (modelList != null && modelList.size() > 0) {
                            attachedView.onUpdateModelList(modelList);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("ChooseRoomPresenter", "getModelList", responseCode, responseMessage);
                    }
                });
    }

    /**
     * 获取 房间 列表数据.
     */
    public void getRoomList(@NonNull String modelID) {
        attachedView.showLoading();
        // Rooms follow the same rule: an empty roomList skips onUpdateRoomList, so a building with
        // no rooms leaves the previous room list in place.
        addApiSubScribe(
                ServiceFactory.getFunctionService().getRoomList(modelID),
                new ResponseSubscriber<SimpleRoomListRes>() {
                    @Override
                    protected void requestSuccess(SimpleRoomListRes simpleRoomListRes) {
                        List<SimpleRoom> roomList = simpleRoomListRes.getData();
                        if (roomList != null && roomList.size() > 0) {
                            attachedView.onUpdateRoomList(roomList);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("ChooseRoomPresenter", "getRoomList", responseCode, responseMessage);
                    }
                });
    }
}
