/*
 * Uploads a local file in two steps. It first asks the server for an upload token and object key
 * using the cached login token, then passes both, with the file path, to
 * UploadImage.uploadToQiNiu. The attached UpLoadView gets showLoading before the first request and
 * upLoadSuccess with the stored key when the upload succeeds. On the failure paths it gets
 * closeLoading or uploadError.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.UpLoadView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 上传文件公共方法
 */

public class UploadLoadFilePresenter extends BasePresenter<UpLoadView> {


    public UploadLoadFilePresenter(UpLoadView view) {
        attachView(view);
    }


    public void upLoadFile(@NonNull final String fileSrc) {
        String token = AppCacheModel.getValue("token");
        // Nothing happens, not even the loading indicator, unless checkToken accepts the cached
        // token.
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();

            addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
                @Override
                protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                    String upToken = getUploadTokenRes.getUploadToken();
                    String key = getUploadTokenRes.getKey();
                    Log.e("TAG", String.valueOf(key));
                    // The upload starts only when both the upload token and the key contain
                    // non-blank text. Otherwise no upload is started, and neither upLoadSuccess
                    // nor uploadError is called from here.
                    if (upToken != null && upToken.trim().length() > 0 && key != null && key.trim().length() > 0) {
                        UploadImage.uploadToQiNiu(upToken, key, fileSrc, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "url", key);
                                    attachedView.upLoadSuccess(key);
                                } else {
                                    attachedView.closeLoading();
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                }

                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage",
                                        "uploadToQiNiu", "Upload finish", "\r\n info : " + info.toString() + "\r\n res : " + response);
                            }
                        });
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String message) {
                    failLog("SettingsPresenter", "updateAvatar", code, message);
                }

                // After the base handling, a transport-level error on the token request also tells
                // the view to show its upload error.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    attachedView.uploadError();
                }

            });
        }
    }

}
