/*
 * Sends the comment requests for a topic and reports each result to the attached comments view: it
 * loads pages of comments, likes a comment, posts replies and deletes comments. Each public method
 * reads the login token from the app cache and returns without a request when checkToken rejects
 * it. Otherwise it subscribes through addApiSubScribe with a ResponseSubscriber, whose success,
 * complete and fail callbacks call back into the view. The topic reply and the comment reply both
 * build their request in createComments, which leaves the token check and the loading indicator to
 * its callers. The view is attached in the constructor, so the callbacks can reach it from the
 * first request on.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;
import com.lannovia.hippocommune_android.model.api.bean.circle.CommentsListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CreateCommentsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICommentsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class CommentsPresenter extends BasePresenter<ICommentsView> {


    /**
     * The view is attached at once because every callback below calls attachedView directly.
     */
    public CommentsPresenter(ICommentsView view) {
        attachView(view);
    }


    /**
     * 获取话题的评论列表
     */
    public void getTopicComments(@NonNull final String topicID, final String lastID) {
        // The token is read fresh from the cache on each call instead of being kept in a field, so
        // a login or logout between calls affects the next request.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // lastID is the paging cursor taken from the previous response's getLastid(); null or
            // empty asks for the first page.
            addApiSubScribe(ServiceFactory.getPandaCircleService().getCommentsList(token, topicID, "1", lastID, null),
                    new ResponseSubscriber<CommentsListRes>() {
                        @Override
                        protected void requestSuccess(CommentsListRes commentsListRes) {
                            List<Comments> commentsList = commentsListRes.getData();
                            // A null list is reported as a server error. An empty list is a valid
                            // answer and is handled below.
                            if (commentsList == null) {
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            } else {
                                // An empty cursor means a first page, which always replaces the
                                // view's rows, even when it is empty. With a cursor such as "42",
                                // a non-empty page is appended and an empty page means the end of
                                // the comments.
                                if (TextUtils.isEmpty(lastID)) {
                                    attachedView.onRefreshData(commentsList, commentsListRes.getLastid());
                                } else {
                                    if (commentsList.size() > 0) {
                                        attachedView.onUpdateData(commentsList, commentsListRes.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            // Hides the loading indicator once the subscriber reports completion.
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // The failure is logged under this method's name, and the server's
                            // message is shown to the user as a toast.
                            failLog("HttpManager", "getTopicComments", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    /**
     * 给评论点赞
     */
    public void thumb(@NonNull final String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Loading is shown before subscribing, so the indicator covers the whole request until
            // requestComplete hides it.
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "4"),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The success body is not read. The captured commentsID tells the view
                            // which comment was liked.
                            attachedView.onThumbSuccess(commentsID);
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
     * 回复话题
     */
    public void reply2Topic(@NonNull String topicID, @NonNull String content, @NonNull String level) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // A top-level reply sends type "1" and null group, reply-comment and reply-user ids.
            createComments(token, topicID, content, level, "1", null, null, null);
        }

    }

    public void reply2Comments(@NonNull String topicID, @NonNull String content,
                               @NonNull String level, String groupID, String replyCommentsID, String replyUserID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // A reply to a comment sends type "4" and passes the group, target comment and target
            // user ids through unchanged, including any nulls.
            createComments(token, topicID, content, level, "4",
                    groupID, replyCommentsID, replyUserID);
        }
    }

    /**
     * Both reply methods call this helper only after they have checked the token and shown
     * loading. The helper only subscribes and hides loading on completion.
     */
    private void createComments(@NonNull String token, @NonNull String topicID,
                                @NonNull String content, @NonNull String level, @NonNull String type,
                                String groupID, String replyCommentsID, String replyUserID) {
        addApiSubScribe(ServiceFactory.getPandaCircleService()
                        .createComment(token, topicID, content, level, type, groupID, replyCommentsID, replyUserID),
                new ResponseSubscriber<CreateCommentsRes>() {
                    @Override
                    protected void requestSuccess(CreateCommentsRes result) {
                        // The server returns the created comment so the view can add it without
                        // reloading. A null comment is reported as a server error.
                        Comments comments = result.getData();
                        if (comments != null) {
                            attachedView.onAddCommentSuccess(comments);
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
                        failLog("HttpManager", "createComments", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });

    }

    /**
     * 根据评论id删除评论
     */
    public void deleteComment(@NonNull final String commentsID, final int position) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getPandaCircleService().deleteComment(token, commentsID),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The row position captured at call time is handed back so the view
                            // can remove that row. The response body is not used.
                            attachedView.onDeleteCommentsSuccess(position);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("HttpManager", "deleteComment", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

}
