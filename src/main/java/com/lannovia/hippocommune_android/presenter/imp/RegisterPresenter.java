/*
 * Creates an account from a phone number, password and verification code, then logs the user in by
 * caching the returned access token. No token check is made because the user has none yet; loading
 * opens at once and closes in requestComplete. The value cached under "token" is the one the other
 * presenters here read through AppCacheModel.getValue before their authenticated requests.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IRegisterView;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public RegisterPresenter(IRegisterView registerView) {
        attachView(registerView);
    }

    public void register(String phoneNum, String password, String verifyCode) {
        attachedView.showLoading();
        // The JPush registration id is sent as read, with no emptiness check, unlike
        // PushPresenter. The last four register arguments are passed as null.
        String registrationID = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        addApiSubScribe(ServiceFactory.getAccountService().register(phoneNum, password, verifyCode, registrationID, null, null, null, null),
                new ResponseSubscriber<RegisterRes>() {
                    @Override
                    protected void requestSuccess(RegisterRes registerRes) {
                        String token = registerRes.getAccess_token();
                        // The token is stored before onRegisterSuccess, so whatever the view does
                        // next can already read it from the cache.
                        AppCacheModel.updateValue("token", token);
                        attachedView.showToast(R.string.toast_register_success);
                        attachedView.onRegisterSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("RegisterPresenter", "requestFail", responseCode, responseMessage);
                        attachedView.showToast(responseMessage);
                    }
                });
    }
}
