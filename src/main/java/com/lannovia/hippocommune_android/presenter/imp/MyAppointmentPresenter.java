/*
 * Loads the signed-in user's appointment records one page at a time, and separately the room list
 * for a model, and passes the results to an IMyAppointmentView. Each method builds a service call
 * and hands it, with a ResponseSubscriber, to addApiSubScribe. The subscriber's success, complete
 * and fail hooks then drive the view. For appointments, the lastID cursor decides whether a page
 * replaces the shown list or is appended to it. The lastid in each response is handed back to the
 * view as the cursor for the next request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMyAppointmentView;

import java.util.List;

/**
 * 我的预约记录
 */
public class MyAppointmentPresenter extends BasePresenter<IMyAppointmentView> {

    /**
     * Resolves to "MyAppointmentPresenter" and is used only as the failLog tag for the appointment
     * request.
     */
    private static final String CLASS_NAME = MyAppointmentPresenter.class.getSimpleName();

    /**
     * The view is attached at construction, and every callback below reaches it through
     * attachedView.
     */
    public MyAppointmentPresenter(IMyAppointmentView view) {
        attachView(view);
    }

    /**
     * Reads the token cached under "token" and asks for the records after lastID. A null or blank
     * lastID asks for the first page.
     */
    public void getMyAppointmentList(String lastID) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService()
                        .getMyAppointmentRecord(token, lastID),
                new ResponseSubscriber<MyAppointmentRes>() {

                    @Override
                    protected void requestSuccess(MyAppointmentRes myAppointmentRes) {
                        List<MyAppointmentRes.AppointmentRecord> appointmentRecordList = myAppointmentRes.getData();
                        // A null data list calls no list method on the view, so the list it shows
                        // stays as it was.
                        if (appointmentRecordList!=null){
                            if (appointmentRecordList.size() > 0) {
                                // Only a non-blank cursor counts as a later page. For example,
                                // lastID "12" with three rows appends them via onUpdateData. Null
                                // or "  " (trimmed length 0) with rows replaces the list via
                                // onRefreshData instead.
                                if (lastID != null && lastID.trim().length()>0) {
                                    attachedView.onUpdateData(appointmentRecordList, myAppointmentRes.getLastid());
                                } else {
                                    attachedView.onRefreshData(appointmentRecordList, myAppointmentRes.getLastid());
                                }
                            } else {
                                // A null or blank lastID shows an empty first page. Any other
                                // lastID with no rows is reported as no more data.
                                if (lastID == null || lastID.trim().length() == 0) {
                                    attachedView.onRefreshData(appointmentRecordList, null);
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // A failure is only logged; this method sends no error callback to the
                        // view.
                        failLog(CLASS_NAME, "getMyAppointmentList", responseCode, responseMessage);
                    }
                });
    }


    /**
     * Shows the loading indicator, then requests the rooms for modelID with the fixed second
     * argument "2". The indicator is closed again in requestComplete.
     */
    public void getRoomList(String modelID){
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getModelService()
                        .getModelMessage(modelID,"2"),
                new ResponseSubscriber<GetModelMessageRes>() {
                    @Override
                    protected void requestSuccess(GetModelMessageRes getModelMessageRes) {
                        List<GetModelMessageRes.RoomMessage> roomList=getModelMessageRes.getData();
                        // Only a non-empty list reaches updateRoomList. A null or empty list
                        // leaves the view's room list unchanged.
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
                        // Failures are only logged, with no error callback to the view.
                        failLog("ModelDetailsPresenter","getModelMessage",responseCode, responseMessage);
                    }
                });


    }







}
