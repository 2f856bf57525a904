/*
 * Handles the appointment form: initAppointmentForm loads the initial form data for a model and
 * passes it to the view, and commitAppointmentForm submits the filled form and notifies the view
 * on success. Both read the session token from AppCacheModel on each call, apply no checkToken
 * guard, and report failures only through failLog.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMakeAppointmentView;

public class MakeAppointmentPresenter extends BasePresenter<IMakeAppointmentView> {
    private static final String CLASS_NAME = MakeAppointmentPresenter.class.getSimpleName();


    public MakeAppointmentPresenter(IMakeAppointmentView appointmentView) {
        attachView(appointmentView);
    }

    public void initAppointmentForm(String modelID) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getRentService().initAppointment(token, modelID), new ResponseSubscriber<AppointmentInitRes>() {
            @Override
            protected void requestSuccess(AppointmentInitRes appointmentInitRes) {
                AppointmentInitRes.AppointmentInit data = appointmentInitRes.getData();
                // A response without data leaves the form uninitialised; no view callback is made.
                if (data != null) {
                    attachedView.initForm(data);
                }
            }

            @Override
            protected void requestComplete() {
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(CLASS_NAME, "initAppointmentForm", responseCode, responseMessage);
            }
        });
    }

    /**
     * The service takes its arguments in a different order from this method: both times first,
     * then project, model, name, phone, gender, industry and message. Reordering either signature
     * means reordering the call below to match.
     */
    public void commitAppointmentForm(String projectID, String modelID, String contactName, String gender,
                                      String contactPhone, String industry, String appointmentTime, String liveInTime, String message) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getRentService().commitAppointment(token,
                appointmentTime, liveInTime, projectID, modelID, contactName, contactPhone, gender, industry, message),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {
                        // Any success response counts; the BaseResponse body is not inspected.
                        attachedView.commitSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(CLASS_NAME, "commitAppointmentForm", responseCode, responseMessage);
                    }
                });
    }
}
