/*
 * Appointment-details screen: besides loading state, the presenter delivers the appointment
 * details and the list of room messages through separate callbacks.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;

import java.util.List;

/**
 * 预约详情
 */
public interface IAppointmentDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void updateDetails(AppointmentDetailsRes.AppointmentDetails details);

    void updateRoomList(List<GetModelMessageRes.RoomMessage> roomList);
}
