/*
 * Paged MyAppointmentRes.AppointmentRecord list with a loading pair that can also take a room
 * list.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;

import java.util.List;

/**
 * 我的预约
 */
public interface IMyAppointmentView extends IListView<MyAppointmentRes.AppointmentRecord> {

    void showLoading();

    void closeLoading();

    /**
     * The room list uses GetModelMessageRes.RoomMessage, the same type as
     * IModelDetailsView.onUpdateRoomList.
     */
    void updateRoomList(List<GetModelMessageRes.RoomMessage> roomList);
}
