/*
 * Loads pages of the user's messages and payment messages into an IListView, and marks loaded user
 * messages as read on the server. Both list methods page by lastID. A null or blank lastID means a
 * first page, delivered with onRefreshData. Any other value means a following page, delivered with
 * onUpdateData, or with onNoMoreData when the page is empty. Only getUserMessageList passes the
 * ids it received to updataMsgRead. Each request goes out only when checkToken accepts the cached
 * token.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class UserMessagePresenter extends BasePresenter<IListView<UserMessage>> {

    public UserMessagePresenter(IListView<UserMessage> iListView) {
        attachView(iListView);
    }

    /**
     * 获取信息
     */

    public void getUserMessageList(@Nullable String pageSize, @Nullable final String lastID) {
        String token = AppCacheModel.getValue("token");

        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService().getUserMessageList(token, pageSize, lastID), new ResponseSubscriber<UserMessageRes>() {
                // Starts empty for each call, since every call creates a new subscriber, so ids
                // never carry over from an earlier page.
                private String readId = "";

                @Override
                protected void requestSuccess(UserMessageRes userMessageRes) {
                    List<UserMessage> dataList = userMessageRes.getData();
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                // Each id is followed by an ampersand, so ids 3 and 7 give "3&7&",
                                // trailing separator included; that whole string is what
                                // updataMsgRead sends.
                                readId += dataList.get(i).getId() + "&";//拼结信息id,传入标记阅读
                            }

                            // Marking read starts a separate request before the page reaches the
                            // view, and its result is not awaited.
                            updataMsgRead(readId);//标记阅读

                            // A non-blank lastID means the caller asked for the page after that
                            // id, so the items go to onUpdateData; otherwise they go to
                            // onRefreshData as a first page.
                            if (lastID != null && lastID.trim().length() > 0) {
                                attachedView.onUpdateData(dataList, userMessageRes.getLastid());
                            } else {
                                attachedView.onRefreshData(dataList, userMessageRes.getLastid());
                            }
                        } else {
                            // An empty page counts as a refresh when lastID is null or blank; any
                            // other lastID reports no more data.
                            if (lastID == null || lastID.trim().length() == 0) {
                                attachedView.onRefreshData(dataList, null);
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
                protected void requestFail(String code, String message) {
                    failLog("ManagerMessagePresenter", "getUserMessageList", code, message);

                }
            });
        }


    }


    /**
     * 付款界面获取信息
     */

    public void getPayMsgList(@Nullable String pageSize, @Nullable final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // Uses the same paging rules as getUserMessageList, but the received messages are not
            // marked read.
            addApiSubScribe(ServiceFactory.getMineService().getPayMsgList(token, pageSize, lastID), new ResponseSubscriber<UserMessageRes>() {
                private String readId;

                @Override
                protected void requestSuccess(UserMessageRes userMessageRes) {
                    List<UserMessage> dataList = userMessageRes.getData();
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            if (lastID != null && lastID.trim().length() > 0) {
                                attachedView.onUpdateData(dataList, userMessageRes.getLastid());
                            } else {
                                attachedView.onRefreshData(dataList, userMessageRes.getLastid());
                            }
                        } else {
                            if (lastID == null || lastID.trim().length() == 0) {
                                attachedView.onRefreshData(dataList, null);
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
                protected void requestFail(String code, String message) {
                    failLog("ManagerMessagePresenter", "getUserMessageList", code, message);

                }
            });
        }


    }


    /**
     * 已读消息
     */
    public void updataMsgRead(String id) {
        // Read marking is silent. Success only logs the server's data string and failures are
        // dropped, so a failed mark leaves the messages unread without the view being told.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService().getNoticeMsgRead(token, id), new ResponseSubscriber<NoticeMsgTips>() {
                @Override
                protected void requestSuccess(NoticeMsgTips noticeMsgTips) {
                    Log.e("TAGRead", noticeMsgTips.getData());
                }

                @Override
                protected void requestComplete() {
                }

                @Override
                protected void requestFail(String code, String message) {
                }
            });

        }
    }

}
