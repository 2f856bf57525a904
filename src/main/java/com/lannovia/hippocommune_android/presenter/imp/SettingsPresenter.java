/*
 * Manages the profile settings screen: refreshing the user record and replacing the avatar.
 * getUserInfo fetches the profile, saves it in UserInfoModel and shows it. Changing the avatar is
 * a three-step chain. First it fetches an upload token and key from the server, then uploads the
 * local file to Qiniu storage with them. Finally updateUserAvatar registers the uploaded key as
 * the new avatar and saves the returned URL. The loading indicator opened in updateAvatar is
 * closed at whichever step the chain stops.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateAvatar;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class SettingsPresenter extends BasePresenter<ISettingsView> {

    public SettingsPresenter(ISettingsView attachedView) {
        attachView(attachedView);
    }

    /**
     * A rejected token still calls onRefreshComplete, so a refresh indicator stops even though no
     * request is made.
     */
    public void getUserInfo() {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            attachedView.onRefreshComplete();
            return;
        }

        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes userInfoRes) {
                UserInfo userInfo = userInfoRes.getData();
                if (userInfo != null) {
                    // The fetched record is stamped with the cached token before it is written to
                    // the database and passed to the view.
                    userInfo.setToken(token);
                    // 更新数据库
                    UserInfoModel.updateUserInfo(userInfo);
                    // 更新视图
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

    public void updateAvatar(@NonNull final String fileSrc) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
                // requestComplete below is left empty because the chain goes on after this
                // response. Closing the indicator there would hide it during the upload.
                @Override
                protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                    String uploadToken = getUploadTokenRes.getUploadToken();
                    String key = getUploadTokenRes.getKey();
                    // Both values must be non-blank after trimming, so a key made only of spaces
                    // counts as missing. That ends the chain with closeLoading.
                    if (uploadToken != null && uploadToken.trim().length() > 0 &&
                            key != null && key.trim().length() > 0) {
                        UploadImage.uploadToQiNiu(uploadToken, key, fileSrc, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "url", key);
                                    updateUserAvatar(key, null);
                                } else {
                                    // A failed upload ends the chain, so the indicator has to be
                                    // closed in this branch.
                                    attachedView.closeLoading();
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                }
                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "Upload finish",
                                        "\r\n info : " + info.toString() + "\r\n res : " + String.valueOf(res));
                            }
                        });
                    } else {
                        attachedView.closeLoading();
                    }
                }

                @Override
                protected void requestComplete() {

                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("SettingsPresenter", "updateAvatar", responseCode, responseMessage);
                }

                // onError is overridden so that a request error also closes the loading indicator,
                // after the base class has handled it.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    attachedView.closeLoading();
                }
            });
        }
    }

    /**
     * Sets the profile avatar from the uploaded key, and optionally a phone. showLoading is called
     * again here, and this request's requestComplete is what finally closes the indicator for the
     * whole avatar chain.
     */
    private void updateUserAvatar(@Nullable String headUrl, @Nullable String phone) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().setUserAvatar(token, headUrl, phone), new ResponseSubscriber<UpdateAvatar>() {
                @Override
                protected void requestSuccess(UpdateAvatar updateAvatar) {
                    String avatarUrl = updateAvatar.getAvatar();
                    // A blank returned URL leaves both the stored record and the view unchanged.
                    if (avatarUrl != null && avatarUrl.trim().length() > 0) {
                        UserInfoModel.updateAvatar(token, avatarUrl);
                        attachedView.updateAvatarSuccess(updateAvatar.getAvatar());
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("SettingsPresenter", "updateUserAvatar", responseCode, responseMessage);
                }
            });
        }
    }
}
