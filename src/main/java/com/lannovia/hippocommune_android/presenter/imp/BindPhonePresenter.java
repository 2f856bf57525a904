/*
 * Runs the phone-binding step of a login that comes with a third-party openID, nickname and
 * avatar. getVerifyCode asks the server about the phone number and reads the answer from the
 * failure code, which sets bindType. bindPhone then reads bindType to decide between binding on
 * the server and sending the user to registration, and it clears bindType afterwards. So each
 * bindPhone call must come after a getVerifyCode whose failure callback has already run. A
 * successful bind goes on to checkLiveStatus, which fetches the user profile with the new token
 * and saves token and profile before reporting login success.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindPhoneView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

public class BindPhonePresenter extends VerifyPresenter<IBindPhoneView> {
    public static final String TAG = "BindPhonePresenter";

    /**
     * Shared state between getVerifyCode and bindPhone: "3" means the phone already has an account
     * and is bound directly, "1" means it has none and the user must register, and null means no
     * usable answer yet; it is set only in getVerifyCode's failure callback.
     */
    public String bindType;

    public BindPhonePresenter(IBindPhoneView mView) {
        super(mView);
    }

    /**
     * 获取短信验证码
     */
    public void getVerifyCode(final String phone) {
        // The loading indicator is closed in requestComplete below, not in the success or failure
        // callbacks.
        attachedView.showLoading();
        // The server reports whether the phone is registered through error codes, so all the work
        // happens in requestFail and requestSuccess is left empty.
        addApiSubScribe(ServiceFactory.getAccountService().verifyPhone(phone), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse baseResponse) {

            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                MakeToast.show(msg);
                // Example: the "already registered" code sets bindType to "3", the "not registered
                // yet" code sets "1", and any other code leaves bindType as it was, logs the
                // failure and shows the send-failed text.
                if (ResponseCode.REGISTER_PHONE_HAS_BEEN_REGISTERED.getCode().equals(code)) {
                    bindType = "3";
                } else if (ResponseCode.REGISTER_PHONE_NOT_REGISTER_YET.getCode().equals(code)) {
                    bindType = "1";
                } else {
                    failLog(TAG, "verifyPhoneNumber", code, msg);
                    MakeToast.create(PandaApp.getAppContext(), ResponseCode.VERIFY_SEND_FAIL.getDescription());
                }
                // Only the not-yet-registered case goes on to the two-argument getVerifyCode from
                // VerifyPresenter with the chosen bindType; an already-registered phone gets no
                // extra code request here.
                if (bindType != null) {
                    if (!ResponseCode.REGISTER_PHONE_HAS_BEEN_REGISTERED.getCode().equals(code))
                        getVerifyCode(phone, bindType);
                }
            }
        });
    }

    /**
     * 绑定手机号码
     */
    public void bindPhone(@NonNull String userName,
                          @NonNull String verifyCode,
                          @NonNull String type,
                          @NonNull String openID,
                          @NonNull String nickname,
                          @NonNull String headUrl) {
        // "3" binds the existing account on the server, "1" hands every field to the view for
        // registration, and any other value, including null, does nothing except the reset below.
        if ("3".equals(bindType)) {
            // The JPush registration ID is sent as the client id, so the server can link push
            // messages to this device.
            String clientID = JPushInterface.getRegistrationID(PandaApp.getAppContext());
            addApiSubScribe(ServiceFactory.getAccountService()
                            .bindPhone(userName, verifyCode, type, clientID, openID, nickname, headUrl),
                    new ResponseSubscriber<UserLoginRes>() {
                        @Override
                        protected void requestSuccess(UserLoginRes userLoginRes) {
                            checkLiveStatus(userLoginRes);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            failLog(TAG, "bindPhone", code, msg);
                        }
                    });
        } else if ("1".equals(bindType)) {
            attachedView.needRegister(userName, verifyCode, type, openID, nickname, headUrl);  // 进入注册界面
        }
        // Runs on every path, so a second bindPhone without a new getVerifyCode falls through both
        // branches and does nothing.
        bindType = null;
    }


    /**
     * The bind response's access token is only persisted after this profile request succeeds; if
     * it fails, the failure is logged and no token or login success reaches the app.
     */
    private void checkLiveStatus(final UserLoginRes userLoginRes) {
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(userLoginRes.getAccess_token()),
                new ResponseSubscriber<UserInfoRes>() {
                    @Override
                    protected void requestSuccess(UserInfoRes userInfoRes) {
                        attachedView.showToast(R.string.toast_login_success);

                        // 保存token
                        String token = userLoginRes.getAccess_token();
                        MakeLog.create(MakeLog.LOG_INFO, "LoginPresenter", "login", "token", token);
                        // Stored under "token", the key every other presenter reads with
                        // AppCacheModel.getValue before making a request.
                        AppCacheModel.updateValue("token", token);
                        // The view is told about login success before the profile is saved; when
                        // getData() is null only the token is kept.
                        attachedView.onLoginSuccess();

                        // 保存用户信息
                        UserInfo userInfo = userInfoRes.getData();
                        if (userInfo != null) {
                            userInfo.setToken(token);
                            UserInfoModel.updateUserInfo(userInfo);
                            // "isLiveIn" is filled from the profile's is_occu value.
                            AppCacheModel.updateValue("isLiveIn", userInfo.getIs_occu());
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "checkLiveStatus", code, msg);
                    }
                });
    }

}
