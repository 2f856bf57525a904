/*
 * Backs the topic list screens: it pages through all topics or the user's own topics and sends
 * delete, like, add-favourite and remove-favourite actions, reporting to an ITopicListView. Every
 * method reads the token from AppCacheModel and registers its request through addApiSubScribe. The
 * two list loaders use lastID to decide whether a response replaces the list, extends it or
 * signals the end, and they report completion through onComplete. The actions are gated by
 * checkToken, show the loading indicator and close it in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopicListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 话题
 */

public class TopicListPresenter extends BasePresenter<ITopicListView> {

    private static final String TAG = "TopicListPresenter";

    public TopicListPresenter(ITopicListView view) {
        attachView(view);
    }

    /**
     * 获取话题列表
     *
     * @param lastID 最后的ID
     */
    public void getTopicList(String lastID) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getPandaCircleService().getTopicList(token, lastID, null),
                new ResponseSubscriber<TopicListRes>() {
                    @Override
                    protected void requestSuccess(TopicListRes topicListRes) {
                        List<Topic> topicList = topicListRes.getData();

                        // A null list produces no data callback at all. Otherwise, lastID null
                        // with 10 topics calls onRefreshData, lastID "42" with 10 topics calls
                        // onUpdateData, and lastID "42" with 0 topics calls onNoMoreData. An empty
                        // first page still goes to onRefreshData, so it is reported as a refresh
                        // and not as the end of data.
                        if (topicList != null) {
                            // lastID is captured from the enclosing call, so the decision uses the
                            // value this request was made with, not any later one.
                            if (TextUtils.isEmpty(lastID)) {
                                attachedView.onRefreshData(topicList, topicListRes.getLastid());
                            } else {
                                if (topicList.size() > 0) {
                                    attachedView.onUpdateData(topicList, topicListRes.getLastid());
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "getTopicList", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });
    }

    /**
     * 获取我的话题列表
     *
     * @param type   类型
     * @param lastID 最后的ID
     */
    public void getMyTopicList(@NonNull String type, String lastID) {
        String token = AppCacheModel.getValue("token");

        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getPandaCircleService().getMyTopicList(token, type, lastID, null),
                    new ResponseSubscriber<TopicListRes>() {
                        @Override
                        protected void requestSuccess(TopicListRes topicListRes) {
                            List<Topic> topicList = topicListRes.getData();

                            if (topicList != null) {
                                if (TextUtils.isEmpty(lastID)) {
                                    attachedView.onRefreshData(topicList, topicListRes.getLastid());
                                } else {
                                    if (topicList.size() > 0) {
                                        attachedView.onUpdateData(topicList, topicListRes.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getTopicList", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    /**
     * 删除话题
     *
     * @param topicID 话题ID
     */
    public void deleteTopic(@NonNull String topicID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService().deleteMyTopic(token, topicID, "1"),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_delete_success);
                            attachedView.needRefresh();
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Delete failures are only logged; unlike the other actions, no toast
                            // is shown here.
                            failLog(TAG, "deleteTopic", responseCode, responseMessage);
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
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "1"),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            attachedView.onThumbSuccess();
                            MakeToast.create(PandaApp.getAppContext(), "点赞成功");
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
                            MakeToast.create(PandaApp.getAppContext(), "收藏成功");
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
                            MakeToast.create(PandaApp.getAppContext(), "取消收藏");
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
