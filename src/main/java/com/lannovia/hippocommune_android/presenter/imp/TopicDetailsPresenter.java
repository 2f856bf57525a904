/*
 * Backs the topic detail screen: it fetches one topic and sends the like, add-favourite and
 * remove-favourite actions, reporting each outcome to an ITopicDetailsView. Every method reads the
 * token from AppCacheModel, shows the loading indicator, registers its request through
 * addApiSubScribe and closes the indicator in requestComplete. Only the three actions are gated by
 * checkToken. Failures are logged under TAG and their server message is shown as a toast through
 * the application context.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopicDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * 话题详情
 */
public class TopicDetailsPresenter extends BasePresenter<ITopicDetailsView> {

    private static final String TAG = "TopicDetailsPresenter";

    public TopicDetailsPresenter(ITopicDetailsView view) {
        attachView(view);
    }

    /**
     * 获取话题详情
     *
     * @param topicID 话题ID
     */
    public void getTopicDetails(@NonNull String topicID) {
        String token = AppCacheModel.getValue("token");

        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().getTopicDetails(token, topicID),
                new ResponseSubscriber<TopicDetailsRes>() {
                    @Override
                    protected void requestSuccess(TopicDetailsRes topicDetailsRes) {
                        TopicDetails topicDetails = topicDetailsRes.getData();
                        // A success response without data is treated as a server error: a toast is
                        // shown and the view gets no details callback.
                        if (topicDetails != null) {
                            attachedView.onRequestTopicDetailsView(topicDetails);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "getTopicDetails", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });
    }

    /**
     * 点赞
     *
     * @param commentsID 评论ID
     */
    public void thumb(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // The assert states that a token reaching this branch is expected to be non-null. The
            // checkToken branch, not the assert, is what keeps a rejected token from being sent.
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "1"),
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
     * @param commentsID 评论ID
     */
    public void collection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, "1", commentsID),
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
     * @param commentsID 评论ID
     */
    public void cancelCollection(@NonNull String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "1", commentsID),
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
                            failLog(TAG, "collection", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

}
