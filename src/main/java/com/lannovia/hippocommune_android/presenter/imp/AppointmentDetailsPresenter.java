/*
 * Backs the appointment details screen with two independent requests that share the view's loading
 * indicator. getAppointmentDetails needs a valid token and fills the view with one appointment
 * record. getRoomList needs no token and fetches the rooms of a model. Each request updates the
 * view only when it returns usable data; otherwise the view keeps what it showed before. Failures
 * are only reported through failLog.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IAppointmentDetailsView;

import java.util.List;

/**
 * 预约看房详情
 */

public class AppointmentDetailsPresenter extends BasePresenter<IAppointmentDetailsView> {
    public AppointmentDetailsPresenter(IAppointmentDetailsView view) {
        attachView(view);
    }

    /**
     * Gated on checkToken, so without a token the view is sent to login and no request or loading
     * indicator starts.
     */
    public void getAppointmentDetails(@NonNull String recordID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().getAppointmentRecordInfo(token, recordID),
                    new ResponseSubscriber<AppointmentDetailsRes>() {
                        @Override
                        protected void requestSuccess(AppointmentDetailsRes appointmentDetailsRes) {
                            AppointmentDetailsRes.AppointmentDetails details = appointmentDetailsRes.getData();
                            // Null data leaves the view unchanged; only the loading indicator is
                            // closed afterwards.
                            if (details != null) {
                                attachedView.updateDetails(details);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("AppointmentDetailsPresenter", "getAppointmentDetails", responseCode, responseMessage);
                        }
                    });
        }
    }


    // 获取单个模型信息
    public void getRoomList(String modelID) {
        // No token is read or checked, and the literal "2" is forwarded unchanged to
        // getModelMessage together with the model ID.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getModelService().getModelMessage(modelID, "2"),
                new ResponseSubscriber<GetModelMessageRes>() {
                    @Override
                    protected void requestSuccess(GetModelMessageRes getModelMessageRes) {
                        List<GetModelMessageRes.RoomMessage> roomList = getModelMessageRes.getData();
                        // Both a null and an empty room list skip updateRoomList, so the view
                        // cannot tell "no rooms" apart from an unchanged list.
                        if (roomList != null && roomList.size() > 0) {
                            attachedView.updateRoomList(roomList);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // The log entry carries a different class and function name from this
                        // presenter and method.
                        failLog("ModelDetailsPresenter", "getModelMessage", responseCode, responseMessage);
                    }
                });
    }
}
