/*
 * Uploads a local image file to Qiniu storage and reports the stored keys for the front and back
 * pictures to the server. updateAvatar first asks the server for an upload token and a key,
 * compresses the file, uploads it with the Qiniu SDK and passes the local path and key back
 * through the view's upSFZ. updateKey then sends the two picture keys with UPSfz. Both methods run
 * only when checkToken accepts the cached token, and both open the loading indicator before their
 * request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IndeyfView;
import com.lannovia.hippocommune_android.util.ImageUtil;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class IndefyPresenter extends BasePresenter<IndeyfView> {

    public IndefyPresenter(IndeyfView view) {
        attachView(view);
    }


    /**
     * 上传身份证图片
     *
     * @param fileSrc 文件本地地址
     */
    public void updateAvatar(@NonNull final String fileSrc) {
        // fileSrc is final because both the subscriber and the Qiniu completion handler read it
        // after this method has returned.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // Only restates that checkToken passed; with assertions disabled it has no effect.
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
                @Override
                protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                    // The server supplies both values: the upload token authorises the Qiniu
                    // upload and the key names the stored object.
                    String uploadToken = getUploadTokenRes.getUploadToken();
                    final String key = getUploadTokenRes.getKey();

                    Log.d("TAG", "七牛key:" + key);
                    Log.d("TAG", "七牛fileSrc:" + fileSrc);

                    try {
                        // Blocks the thread running this callback for one second before
                        // compressing; an interrupt only prints the stack trace and the upload
                        // still goes ahead.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // ImageUtil.compress is given fileSrc, and the same path is then uploaded, so
                    // the upload reads whatever file sits at that path after this call.
                    ImageUtil.compress(fileSrc);
                    // Both the upload token and the key must be non-blank. Otherwise no upload
                    // starts and the loading indicator is closed.
                    if (uploadToken != null && uploadToken.trim().length() > 0
                            && key != null && key.trim().length() > 0) {
                        UploadImage.uploadToQiNiu(uploadToken, key, fileSrc, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // On success this handler does not close the loading indicator;
                                // upSFZ receives the local path together with the key reported by
                                // the completion handler, which shadows the outer key.
                                if (info.isOK()) {
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "url", key);

                                    attachedView.upSFZ(fileSrc, key);

                                } else {
                                    // A failed upload closes the indicator and logs info and
                                    // info.error; the view gets no other callback, so it is not
                                    // told why the upload failed.
                                    attachedView.closeLoading();
                                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                                    Log.e("SettingsPresenter", info.toString());
                                    Log.e("SettingsPresenter", info.error);

                                    MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                }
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
                    attachedView.closeLoading();
                }

                // Transport errors close the loading indicator here. requestFail logs and closes it too.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    attachedView.closeLoading();
                }
            });
        }
    }

    /**
     * 上传地址
     * @param idpic      正面
     * @param idpicbg     反面
     */
    public void updateKey(@Nullable String idpic, @Nullable String idpicbg) {

        final String token = AppCacheModel.getValue("token");
        Log.e("TAG","idpic="+idpic);
        Log.e("TAG","idpicbg="+idpicbg);

        if (checkToken(token)) {
            attachedView.showLoading();
            // Either reference may be null, as the annotations allow; both are passed to UPSfz
            // unchanged.
            addApiSubScribe(ServiceFactory.getMineService().UPSfz(token, idpic, idpicbg), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse sfzBean) {
                    // Only a retcode of "0" produces the success message; a response with any
                    // other code gives the view no callback.
                    if (sfzBean.getRetcode().equals("0")) {
                        attachedView.updateAvatarSuccess("上传成功");

                    }


                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                // This only logs; the loading indicator is closed solely in requestComplete above.
                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("IndefyPresenter", "updateKey", responseCode, responseMessage);
                }
            });
        }
    }
}
