/*
 * Selection screen for project, model and room. Each list is pushed through its own update
 * callback, so the three levels can be refreshed separately; it also shows loading state.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;

import java.util.List;

/**
 * 选择项目、户型、房间
 */
public interface IChooseRoomView extends IView {

    void showLoading();

    void closeLoading();

    void onUpdateProjectList(List<SimpleProjectListRes.SimpleProject> projectList);

    void onUpdateModelList(List<SimpleModelListRes.SimpleModel> modelList);

    void onUpdateRoomList(List<SimpleRoom> roomList);
}
