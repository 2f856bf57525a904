/*
 * Sends door-lock commands: unlock by password, remote unlock, change password and set password,
 * each for one room. Every method reads the token from AppCacheModel at call time and calls the
 * lock service. It registers a ResponseSubscriber whose success result goes to the view's
 * getHomeData. Because all four methods report to that one callback, a view that issues more than
 * one must tell the results apart itself. Every failure is logged, shown to the user through
 * showToast with the server's message, and then signalled with onError.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.SetPwdRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * des:门锁相关接口
 */
public class LockPresenter extends BasePresenter<IDetailsView<BaseResponse>> {
    public LockPresenter(IDetailsView<BaseResponse> view) {
        attachView(view);
    }

    /**
     * The room and password go to the service as given; no format or length check is made here.
     */
    public void passwordUnlock(String room_id, String password) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().passwordUnlock(token, room_id, password),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        failLog("LockPresenter", "passwordUnlock", errorCode, msg);
                        // The toast is shown before onError, so the message is on screen even if
                        // the view's error handling closes the page.
                        attachedView.showToast(msg);
                        attachedView.onError();
                    }
                });
    }


    /**
     * This method needs only the room id besides the token; success and failure reach the view
     * exactly as they do for a password unlock.
     */
    public void remoteUnlock(String room_id) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().remoteUnlock(token, room_id),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        failLog("LockPresenter", "passwordUnlock", errorCode, msg);
                        attachedView.showToast(msg);
                        attachedView.onError();
                    }
                });
    }


    /**
     * type is sent first after the token. The new password and its confirmation are both sent, and
     * nothing here compares them, so a mismatch reaches the service.
     */
    public void changePassword(String type, String room_id, String old_password, String new_password, String confirm_password) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().changePassword(token, type, room_id,
                old_password, new_password, confirm_password),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // As in the other methods, the user sees the server's message and the view
                        // then receives onError.
                        failLog("LockPresenter", "changePassword", errorCode, msg);
                        attachedView.showToast(msg);
                        attachedView.onError();
                    }
                });
    }

    /**
     * This method also sends the mobile number and the SMS code with the room and both password
     * fields. The subscriber is typed to SetPwdRes, but its result goes to the same getHomeData as
     * the other calls.
     */
    public void setPassword(String type, String mobile, String phone_sms, String room_id,
                            String password, String confirm_password) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().setPassword(token, type, mobile, phone_sms, room_id,
                password, confirm_password),
                new ResponseSubscriber<SetPwdRes>() {
                    @Override
                    protected void requestSuccess(SetPwdRes data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // The failure path is the same as in the other methods: log, toast with
                        // the server's message, then onError.
                        failLog("LockPresenter", "setPassword", errorCode, msg);
                        attachedView.showToast(msg);
                        attachedView.onError();
                    }
                });
    }
}
