/*
 * Signs the user in, either with a user name and password or with a third-party login type and id,
 * and sends the JPush registration id in both cases. Both paths show the loading indicator and, on
 * success, call checkLiveStatus, which fetches the user's info with the returned access token
 * before anything is cached. Only when that second request succeeds is the token stored in
 * AppCacheModel, onLoginSuccess called, and the user info and its is_occu value saved. The
 * indicator is closed by the login calls' failure callbacks or by the second request's
 * requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView view) {
        super();
        attachView(view);
    }

    /**
     * The login request's requestComplete leaves the indicator open; it is closed by requestFail
     * here or later by checkLiveStatus.
     */
    public void Login(String userName, String password) {
        attachedView.showLoading();

        //获取注册id
        String iRegisterId = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        Log.d("JPushReceiver", iRegisterId);

        addApiSubScribe(ServiceFactory.getAccountService().login(userName, password, iRegisterId), new ResponseSubscriber<UserLoginRes>() {
            @Override
            protected void requestSuccess(UserLoginRes userLoginRes) {
                checkLiveStatus(userLoginRes);
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.closeLoading();

                Log.e("login fail", "code = " + responseCode + "; message = " + responseMessage);
                attachedView.showToast(responseMessage);

            }
        });
    }

    /**
     * 第三方登录
     * 登录成功进行数据缓存
     *
     * @param loginType   第三方登录类型
     * @param loginOpenID 第三方ID
     */
    public void qcLogin(@NonNull String loginType, @NonNull String loginOpenID) {
        attachedView.showLoading();

        //获取注册id
        String iRegisterId = JPushInterface.getRegistrationID(PandaApp.getAppContext());

        addApiSubScribe(ServiceFactory.getAccountService().qcLogin(loginType, loginOpenID, iRegisterId), new ResponseSubscriber<UserLoginRes>() {
            @Override
            protected void requestSuccess(UserLoginRes userLoginRes) {
                checkLiveStatus(userLoginRes);
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.closeLoading();
                // An unregistered third-party login is not treated as an error: only needBindPhone
                // is called and no toast is shown. Every other code is logged and shown as a
                // toast.
                if (ResponseCode.LOG_IN_TYPE_UNREGISTERED.getCode().equals(responseCode)) {
                    // 未绑定手机号
                    attachedView.needBindPhone();
                } else {
                    Log.e("login fail", "code = " + responseCode + "; message = " + responseMessage);
                    attachedView.showToast(responseMessage);
                }
            }
        });
    }

    /**
     * 检查用户当前居住状态
     */
    private void checkLiveStatus(final UserLoginRes userLoginRes) {

        // The user info request takes the access token straight from the login response, because
        // nothing has been cached yet at this point.
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(userLoginRes.getAccess_token()), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes userInfoRes) {
                attachedView.showToast(R.string.toast_login_success);
                String token = userLoginRes.getAccess_token();
                // The token is cached before onLoginSuccess, so anything the view starts there can
                // read it from AppCacheModel.
                AppCacheModel.updateValue("token", token);
                attachedView.onLoginSuccess();

                UserInfo userInfo = userInfoRes.getData();
                if (userInfo != null) {
                    // The token is also stored on the UserInfo saved through UserInfoModel, and
                    // isLiveIn is cached from is_occu. Both steps run after onLoginSuccess, and a
                    // null data object skips them while the login still counts as successful.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                    AppCacheModel.updateValue("isLiveIn", userInfo.getIs_occu());
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            // If this fails, the token is not cached, onLoginSuccess is not called and the error
            // message is shown.
            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                Log.e("login fail", "code = " + responseCode + "; message = " + responseMessage);
                attachedView.showToast(responseMessage);
            }
        });
    }

}
