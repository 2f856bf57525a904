/*
 * Drives the repair form screen: it loads the maintenance times for a project, loads the form's
 * initial data, and submits a repair order, each as one or more subscribed API calls whose results
 * go to the attached IFunctionFixView. Each public method first reads the cached token and acts
 * only when checkToken accepts it. Submitting with images is a chain: an upload token is fetched,
 * every image entry is uploaded to Qiniu with it, the returned keys are collected, and the order
 * is committed with that key list only after every upload has succeeded. Loading is shown at the
 * start of each call and closed from requestComplete or, in the upload chain, on failure.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionFixView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own; every result is reported through attachedView, which the constructor
 * binds via attachView.
 */
public class FunctionFixPresenter extends BasePresenter<IFunctionFixView> {


    /**
     * The view is bound before any request is made, because every callback reports back through
     * attachedView.
     */
    public FunctionFixPresenter(IFunctionFixView fixView) {
        attachView(fixView);
    }

    /**
     * Fetches the maintenance time line for projects_id and hands its data list to getSeliceTime;
     * the token is checked but not sent with this request. A failure is only logged, so the view
     * gets nothing from requestFail.
     */
    public void getTimeSelect(String projects_id) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().getMaintainTimeLine(projects_id), new
                    ResponseSubscriber<TimeInfo>() {
                        @Override
                        protected void requestSuccess(TimeInfo timeInfo) {
                            List<TimeInfo.DataBean> data = timeInfo.getData();
                            attachedView.getSeliceTime(data);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("FunctionFixPresenter", "getTimeSelect", responseCode, responseMessage);
                        }
                    });
        }
    }


    /**
     * Loads the form's initial data. A response whose data is null is dropped without telling the
     * view, while a failed request goes to loadError with the server's code and message.
     */
    public void initForm() {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            // checkToken has already accepted the token, so it is treated as non-null here; Java
            // assertions are usually disabled at run time, so this line does not enforce it.
            assert token != null;
            addApiSubScribe(ServiceFactory.getFunctionService().initFixForm(token), new ResponseSubscriber<FixInitRes>() {
                @Override
                protected void requestSuccess(FixInitRes fixInitRes) {
                    FixInitRes.FixInit fixInit = fixInitRes.getData();
                    if (fixInit != null) {
                        attachedView.initFixForm(fixInit);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    attachedView.loadError(responseCode, responseMessage);
                }
            });
        }
    }

    /**
     * Submits a repair order; each entry of bitmapList is handed to UploadImage.uploadToQiNiu, and
     * the list's size decides between a direct commit and the upload-then-commit chain.
     */
    public void commitFixForm(String appointTime, String projectID, String roomID, String address, String type, String
            message, List<String> bitmapList) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            // Kept final so the upload callbacks can compare the collected key count against it;
            // with 3 images the commit starts when the third successful upload completes.
            final int size = bitmapList.size();
            if (size == 0) {
                // No images: the order is committed at once with null in place of the image key
                // list.
                addApiSubScribe(ServiceFactory.getFunctionService().commitFixForm(token, appointTime, type, null,
                        projectID, roomID, address, message), new ResponseSubscriber<FixOrderRes>() {
                    @Override
                    protected void requestSuccess(FixOrderRes fixOrderRes) {
                        attachedView.commitSuccess(fixOrderRes);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("FunctionFixPresenter", "commitFixForm", responseCode, responseMessage);
                    }
                });
            } else {
                // Collects the key of each successful upload in the order the uploads finish, not
                // the order of bitmapList.
                final List<String> urlList = new ArrayList<>();
                // A one-element array lets the anonymous callbacks change a flag that a final
                // local boolean could not; it makes only the first failed upload close loading and
                // report an error.
                final boolean[] uploadFailed = {false};
                assert token != null;
                // First step of the chain: one upload token that all images share.
                addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
                    @Override
                    protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                        final String uploadToken = getUploadTokenRes.getUploadToken();
                        // A null or blank token is treated as a failed request instead of starting
                        // uploads.
                        if (uploadToken != null && uploadToken.trim().length() > 0) {
                            MakeLog.create(MakeLog.LOG_INFO, "UploadImagePresenter", "uploadImage", "uploadToken", "received");
                            // Entries are emitted on the io scheduler but observed on the main
                            // thread, so each call to uploadToQiNiu is made from the main thread,
                            // one per entry.
                            Observable.from(bitmapList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                                    .mainThread()).subscribe(new Action1<String>() {
                                @Override
                                public void call(String bitmap) {
                                    // Every image uses the same uploadToken and no key, so each
                                    // is stored under its own name, the key the answer reports.
                                    UploadImage.uploadToQiNiu(uploadToken, null, bitmap, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            // Only a successful upload adds a key. With 3 images
                                            // where one fails, the count stops at 2 and no commit
                                            // is sent.
                                            if (info.isOK()) {
                                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status",
                                                        "Upload Success");
                                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "url", key);
                                                urlList.add(response.optString("key"));
                                                // The commit starts from the upload whose key brings
                                                // the count up to size, carrying the full key list.
                                                if (urlList.size() == size) {
                                                    addApiSubScribe(ServiceFactory.getFunctionService().commitFixForm
                                                            (token, appointTime, type, urlList, projectID, roomID,
                                                                    address, message), new ResponseSubscriber<FixOrderRes>() {
                                                        @Override
                                                        protected void requestSuccess(FixOrderRes fixOrderRes) {
                                                            attachedView.commitSuccess(fixOrderRes);
                                                        }

                                                        @Override
                                                        protected void requestComplete() {
                                                            // On the successful path, this is where loading is
                                                            // finally closed.
                                                            attachedView.closeLoading();
                                                        }

                                                        @Override
                                                        protected void requestFail(String responseCode, String
                                                                responseMessage) {
                                                            failLog("FunctionFixPresenter", "commitFixForm", responseCode,
                                                                    responseMessage);
                                                        }
                                                    });
                                                }
                                            } else {
                                                MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "status",
                                                        "Upload Fail");
                                                // With 3 images where two fail, the first failure
                                                // sets the flag, closes loading and shows the error;
                                                // the second only logs.
                                                if (!uploadFailed[0]) {
                                                    uploadFailed[0] = true;
                                                    attachedView.closeLoading();
                                                    attachedView.loadError(String.valueOf(info.statusCode), info.error);
                                                }
                                            }
                                            MakeLog.create(MakeLog.LOG_INFO, "UploadImage", "uploadToQiNiu", "Upload " +
                                                    "finish", "\r\n info : " + info.toString() + "\r\n res : " +
                                                    response);
                                        }
                                    });
                                }
                            });
                        } else {
                            // Routes a blank token through this subscriber's own requestFail with
                            // an empty code, so it is logged, loading is closed and the error is
                            // shown, as for a server failure.
                            requestFail("", "empty upload token");
                        }
                    }

                    // Loading stays shown after the token request. It is closed later by the
                    // commit subscriber's requestComplete, in requestFail, or in onError.
                    @Override
                    protected void requestComplete() {

                    }

                    // The token request failed, so no uploads start and loading has to be closed
                    // here.
                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("UploadImagePresenter", "uploadImage", responseCode, responseMessage);
                        attachedView.closeLoading();
                        attachedView.loadError(responseCode, responseMessage);
                    }

                    // Closes loading on an error raised in the token request's stream, after the
                    // inherited handling runs.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        attachedView.closeLoading();
                    }
                });
            }
        }
    }
}
