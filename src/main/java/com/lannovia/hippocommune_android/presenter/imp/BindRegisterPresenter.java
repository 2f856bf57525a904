/*
 * Registers a new account linked to a third-party login's openID, nickname and avatar, sending the
 * JPush registration ID as the client id. On success it stores the access token under "token" in
 * AppCacheModel and tells the view that login succeeded; the loading indicator shown before the
 * request is closed in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindRegisterView;

public class BindRegisterPresenter extends BasePresenter<IBindRegisterView> {
    private static final String TAG = "BindRegisterPresenter";

    public BindRegisterPresenter(IBindRegisterView mView) {
        attachView(mView);
    }

    /**
     * 注册
     */
    public void register(@NonNull String userName,
                         @NonNull String password,
                         @NonNull String verifyCode,
                         @NonNull String type,
                         @NonNull String openID,
                         @NonNull String nickname,
                         @NonNull String headUrl) {
        attachedView.showLoading();
        // Unlike the bindPhone call in BindPhonePresenter, the service call below takes clientID
        // before type, so the argument order must match this register signature.
        String clientID = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        addApiSubScribe(ServiceFactory.getAccountService()
                        .register(userName, password, verifyCode, clientID, type, openID, nickname, headUrl),
                new ResponseSubscriber<RegisterRes>() {
                    @Override
                    protected void requestSuccess(RegisterRes registerRes) {
                        String token = registerRes.getAccess_token();
                        // Only the token is saved here; no profile is fetched or stored on this
                        // path.
                        AppCacheModel.updateValue("token", token);

                        attachedView.showToast(R.string.toast_login_success);
                        attachedView.loginSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Failures are only logged; no toast reaches the user from this presenter.
                        failLog(TAG, "register", code, msg);
                    }
                });
    }

}
