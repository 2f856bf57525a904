/*
 * Drives the activity details screen: it loads one activity, signs the user up for it, likes it,
 * and adds it to or removes it from favorites. Each public method reads the cached token. Every
 * method but getActivityDetails gates on checkToken, which sends the view to login when the token
 * is missing. Each call then shows the view's loading indicator and hands a service Observable
 * plus a ResponseSubscriber to addApiSubScribe, which runs the request on an IO thread and
 * delivers the callbacks on the main thread. Results go back only through the attached view, so
 * the view must stay attached until detachView clears the pending subscriptions.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.SignUpRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * 活动详情业务逻辑
 */

public class ActivityDetailsPresenter extends BasePresenter<IActivityDetailsView> {
    /**
     * Passed to failLog as the class name, so failure log entries from every method here carry the
     * same tag.
     */
    private static final String TAG = "ActivityDetailsPresenter";

    /**
     * Attaching in the constructor means attachedView is set for any call made before detachView.
     */
    public ActivityDetailsPresenter(IActivityDetailsView view) {
        attachView(view);
    }

    /**
     * 获取活动详情
     *
     * @param activityID 活动ID
     */
    public void getActivityDetails(@NonNull String activityID) {
        // There is no checkToken here, so the request is sent even when no token is cached, and
        // the view is never asked to log in from this path.
        String token = AppCacheModel.getValue("token");
        // Shown before subscribing; requestComplete holds the matching closeLoading call.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService()
                        .getActivityDetails(token, activityID),
                new ResponseSubscriber<ActivityDetailsRes>() {
                    @Override
                    protected void requestSuccess(ActivityDetailsRes result) {
                        // A response without a data object is handled as a server error: the view
                        // is not updated and a generic error toast is shown instead.
                        ActivityDetails detailsBean = result.getData();
                        if (detailsBean != null)
                            attachedView.onRequestActivityDetailsView(detailsBean);
                        else
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // failLog writes the code and message to the error log before the message
                        // is toasted here.
                        failLog(TAG, "getActivityDetails", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });
    }

    /**
     * 报名
     *
     * @param isFree        是否免费
     * @param activityID    活动Id
     * @param contactPerson 联系人
     * @param contactPhone  联系人手机号
     * @param count         参与人数
     * @param extra         请求时需要过来的数据
     */
    public void signUp(boolean isFree, @NonNull String activityID, @NonNull String contactPerson, @NonNull String contactPhone,
                       @NonNull String count, @NonNull Bundle extra) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // checkToken returns true only for a non-null, non-blank token, so this assert merely
            // restates it; assertions are normally disabled on Android, so it does no runtime
            // check.
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService()
                            .signUpActivity(token, activityID, contactPerson, contactPhone, count),
                    new ResponseSubscriber<SignUpRes>() {
                        @Override
                        protected void requestSuccess(SignUpRes result) {
                            // A null data object makes getO_sn throw, and an empty order number is
                            // thrown explicitly, so both cases end in the same catch branch.
                            try {
                                String orderSN = result.getData().getO_sn();
                                if (TextUtils.isEmpty(orderSN))
                                    throw new NullPointerException("orderSN is empty");
                                // extra is handed back unchanged, letting the view recover
                                // whatever context it passed into signUp.
                                attachedView.onSignUpSuccess(orderSN, extra);
                            } catch (NullPointerException e) {
                                // For a paid sign-up (isFree false), a missing order number stops
                                // the flow with a server-error toast and no success callback. For
                                // a free one it still succeeds with an empty order number, e.g.
                                // isFree true and o_sn "" lead to onSignUpSuccess("", extra).
                                if (!isFree)
                                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                                else
                                    attachedView.onSignUpSuccess("", extra);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "signUp", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    /**
     * 点赞
     *
     * @param commentsID 活动Id
     */
    public void thumb(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // The literal "2" is forwarded unchanged as the third argument; collection and
            // cancelCollection pass the same literal to the favorites service.
            addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "2"),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            attachedView.onThumbSuccess();
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "thumb", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }

    }

    /**
     * 收藏
     *
     * @param commentsID 活动Id
     */
    public void collection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // Favorites go through the mine service rather than the circle service, and here the
            // type literal comes before the ID, the reverse of thumb's argument order.
            addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, "2", commentsID),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            attachedView.onCollectionSuccess();
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "collection", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    /**
     * 取消收藏
     *
     * @param commentsID 活动Id
     */
    public void cancelCollection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // Mirrors collection with the same type literal and ID, so an add and a remove for one
            // activity address the same favorite entry.
            addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "2", commentsID),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            attachedView.onCancelCollectionSuccess();
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Logged under the function name "collection", the same as adding a
                            // favorite, so the log alone does not tell the two requests apart.
                            failLog(TAG, "collection", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }
}
