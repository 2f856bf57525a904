/*
 * Refreshes the logged-in user's profile from the server, stores it locally and shows it.
 * getUserInfo reads the cached token and fetches the profile. On non-null data it writes the
 * profile through UserInfoModel before updating the view, and requestComplete ends the view's
 * refresh.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUserInfoView;

public class RefreshUserInfoPresenter extends BasePresenter<IUserInfoView> {

    public RefreshUserInfoPresenter(IUserInfoView attachedView) {
        attachView(attachedView);
    }

    public void getUserInfo() {
        // Declared final so the callback can attach this same token to the returned profile.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes userInfoRes) {
                UserInfo userInfo = userInfoRes.getData();
                if (userInfo != null) {
                    // The token is set on the profile before it is stored, so the saved record
                    // carries the token used for this request. Storing comes before initUserInfo,
                    // so the view shows data that has already been saved.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                    attachedView.initUserInfo(userInfo);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onRefreshComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("SettingsPresenter", "getUserInfo", responseCode, responseMessage);
            }
        });
    }
}
