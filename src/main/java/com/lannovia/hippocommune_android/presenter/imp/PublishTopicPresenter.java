/*
 * Uploads images to Qiniu storage and publishes a topic whose cover is an uploaded image. Each
 * flow reads the cached login token and stops if checkToken rejects it. It then asks the other
 * service for an upload token and key before sending any image. updateContentImage uploads a map
 * of bitmaps and returns their storage keys to the view. The bitmap publishTopic uploads one
 * cover, then chains into the string publishTopic, which sends title, content and cover key to the
 * circle service.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPublishTopicView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishTopicPresenter extends BasePresenter<IPublishTopicView> {

    private static final String TAG = "PublishTopicPresenter";

    public PublishTopicPresenter(IPublishTopicView attachedView) {
        attachView(attachedView);
    }

    /**
     * title and text are not used for the upload; they are carried through unchanged to
     * onUpdateContentImageSuccess so the view can continue its submission with them.
     */
    public void updateContentImage(@NonNull final String title, @NonNull final String text,
                                   @NonNull final Map<String, Bitmap> bitmaps) {
        // An empty map returns before showLoading, so nothing is shown and the view gets no
        // callback at all.
        if (bitmaps.size() <= 0) {
            return;
        }

        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        assert token != null;

        // Loading opens only after the token check. From here each ending path closes it: a token
        // request failure, a blank upload token, a failed upload, a stream error, or the last
        // successful upload.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
            @Override
            protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                String upToken = getUploadTokenRes.getUploadToken();
                // The same upKey is passed for each bitmap. Each upload reports its stored key
                // through the completion callback, and that returned key is what gets recorded.
                final String upKey = getUploadTokenRes.getKey();
                // A missing or blank upload token closes the loading view and ends here.
                if (upToken != null && upToken.trim().length() > 0) {
                    // Maps each original map key to the storage key returned by its upload. The
                    // map is created per request, so separate calls do not share results.
                    final Map<String, String> resultMap = new HashMap<>();
                    // Entries are emitted on an io scheduler but observed on the Android main
                    // thread, so each call below, and the start of each upload, runs on the main
                    // thread.
                    Observable.from(bitmaps.entrySet()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Map.Entry<String, Bitmap>>() {
                                @Override
                                public void call(final Map.Entry<String, Bitmap> stringBitmapEntry) {
                                    final String mapKey = stringBitmapEntry.getKey();
                                    Bitmap mapValue = stringBitmapEntry.getValue();

                                    UploadImage.uploadToQiNiu(upToken, upKey, mapValue, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            if (info.isOK()) {
                                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Success");

                                                // Completion is detected by count. With three
                                                // bitmaps, the first two successes leave the size at
                                                // one and then two, and the third makes it three,
                                                // equal to bitmaps.size(), so loading closes and the
                                                // full map is delivered. The caller's map is read
                                                // again here, so it must not change while uploads
                                                // run.
                                                resultMap.put(mapKey, key);
                                                if (resultMap.size() == bitmaps.size()) {
                                                    attachedView.closeLoading();
                                                    attachedView.onUpdateContentImageSuccess(title, text, resultMap);
                                                }
                                            } else {
                                                // On a failure, loading is closed and no success is
                                                // reported. The failed entry is never put in
                                                // resultMap, so its size can no longer reach
                                                // bitmaps.size() even if other uploads later
                                                // succeed.
                                                unsubscribe();
                                                attachedView.closeLoading();
                                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                            }
                                            MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "Upload finish", "\r\n info : " + info.toString() + "\r\n res : " + res);
                                        }
                                    });
                                }

                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // An error from the entry stream closes loading and logs it,
                                    // but the view gets no failure callback.
                                    attachedView.closeLoading();
                                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "updateContentImage", "upload image fail", throwable.getMessage());
                                }
                            }, new Action0() {
                                // Runs once every entry has been handed to the uploader, which can
                                // be before their uploads complete, so the upload callbacks close
                                // the loading view.
                                @Override
                                public void call() {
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
                failLog(TAG, "getUploadToken", responseCode, responseMessage);
                attachedView.closeLoading();
            }
        });
    }

    /**
     * Publishes in two steps: it gets an upload token, uploads coverImage, and on success calls
     * the string overload with the key returned by the upload as the cover URL. The loading view
     * shown here stays open across the upload, and the string overload closes it in its own
     * completion hook.
     */
    public void publishTopic(@NonNull final String title, @NonNull final String content, @NonNull final Bitmap coverImage) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        assert token != null;
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
            @Override
            protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                String upToken = getUploadTokenRes.getUploadToken();
                String upKey = getUploadTokenRes.getKey();
                if (upToken != null && upToken.trim().length() > 0) {
                    UploadImage.uploadToQiNiu(upToken, upKey, coverImage, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                // The nested call reads and checks the cached token again before
                                // sending the topic.
                                publishTopic(title, content, key);
                            } else {
                                // A failed cover upload closes loading and publishes nothing; the
                                // view gets no failure callback.
                                attachedView.closeLoading();
                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                            }
                            MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "Upload finish", "\r\n info : " + info.toString() + "\r\n res : " + res);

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
                failLog(TAG, "getUploadToken", responseCode, responseMessage);
                attachedView.closeLoading();
            }
        });
    }

    /**
     * Sends a topic whose cover has already been uploaded. On success it tells the view; on
     * failure it logs and shows the server's message as a toast. Loading is closed in
     * requestComplete.
     */
    public void publishTopic(@NonNull String title, @NonNull String content, @NonNull String coverImageUrl) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        assert token != null;
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().publishTopic(token, title, content, coverImageUrl),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse topicDetailsBaseRes) {
                        attachedView.onPublishTopicSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "publishTopic", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });
    }
}
