/*
 * Pages through the user's favorited topics by last ID, and likes, favorites or unfavorites the
 * item whose ID is passed, all with the token cached in AppCacheModel. Each method does nothing
 * when checkToken rejects the token, so no view callback fires in that case. The list request
 * reports through onRefreshData, onUpdateData or onNoMoreData, then onComplete. The three action
 * methods wrap their request in showLoading and closeLoading, and toast the server message on
 * failure.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteTopicView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class FavoriteTopicPresenter extends BasePresenter<IFavoriteTopicView> {

    public FavoriteTopicPresenter(IFavoriteTopicView view) {
        attachView(view);
    }

    /**
     * lastID selects the page: null or empty asks for the first page, and any other value asks for
     * the page after it. The favorite type is fixed at "1", the same type that collection and
     * cancelCollection send.
     */
    public void getFavoriteTopicList(@Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getMineService().getFavoriteTopic(token, "1", lastID), new ResponseSubscriber<TopicListRes>() {
                @Override
                protected void requestSuccess(TopicListRes topicRes) {
                    List<Topic> topics = topicRes.getData();
                    // When the response carries no data list, none of the three list callbacks is
                    // made here.
                    if (topics != null) {
                        // Worked case: lastID null with zero topics still calls onRefreshData.
                        // lastID "42" with three topics calls onUpdateData, and lastID "42" with
                        // zero topics calls onNoMoreData.
                        if (TextUtils.isEmpty(lastID)) {
                            attachedView.onRefreshData(topics, topicRes.getLastid());
                        } else if (topics.size() > 0) {
                            attachedView.onUpdateData(topics, topicRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("FavoriteModelPresenter", "getFavoriteModelList", responseCode, responseMessage);
                }
            });
        }
    }

    /**
     * 点赞
     *
     * @param commentsID 评论ID
     */
    public void thumb(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Unlike FavoritePresenter, the indicator is shown only after the token check passes,
            // so a rejected token needs no closeLoading.
            attachedView.showLoading();
            // The third argument "1" is passed as it is to the thumb endpoint, and success is
            // reported to the view without any response data.
            addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "1"), new ResponseSubscriber<BaseResponse>() {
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
                    failLog("HttpManager", "thumb", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }

    /**
     * Adds a type "1" favorite for the given ID and reports onCollectionSuccess; cancelCollection
     * is its counterpart.
     */
    public void collection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, "1", commentsID), new ResponseSubscriber<BaseResponse>() {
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
                    failLog("HttpManager", "collection", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }

    /**
     * Removes the type "1" favorite for the given ID. It handles loading and failure the same way
     * as collection, including the same method label in failLog.
     */
    public void cancelCollection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "1", commentsID), new ResponseSubscriber<BaseResponse>() {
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
                    failLog("HttpManager", "collection", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }

}
