/*
 * Registers this device's push registration id with the server for the logged-in user.
 * initRegistrationID needs both a cached login token and a non-empty registration id from JPush.
 * If either is missing, it logs an error and returns without sending a request. The request goes
 * through addNetSubScribe rather than addApiSubScribe, and its completion is reported to the view
 * through onPushComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class PushPresenter extends BasePresenter<IPushView> {

    public static final String TAG = "PushPresenter";

    public PushPresenter(IPushView attachedView) {
        attachView(attachedView);
    }

    public void initRegistrationID() {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initRegistrationID", "params error", "token is empty");
            return;
        }
        String registrationID = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(registrationID)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initRegistrationID", "params error", "registration id is empty");
            return;
        }
        addNetSubScribe(ServiceFactory.getPushService().initRegistrationID(token, registrationID),
                new ResponseSubscriber<BaseResponse>() {
                    // Success needs no action here; the view hears about the end of the request
                    // through onPushComplete.
                    @Override
                    protected void requestSuccess(BaseResponse switchToOtherBaseRes) {
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onPushComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "initRegistrationID", responseCode, responseMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In dev builds, a request error becomes an AssertionError after
                        // super.onError has run, so the failure surfaces during development. Other
                        // builds keep only the normal handling.
                        if (PandaApp.isDev())
                            throw new AssertionError("init registrationID error");
                    }
                });
    }
}
