/*
 * Loads two paged message lists for a MyIListView of UserMessage. It also pays an order and marks
 * messages as read on the server. The list methods share one paging rule: a blank lastId replaces
 * the view's list, a non-blank one appends, and the response's lastid becomes the next cursor.
 * getPayMsgList also calls updataMsgRead with the ids of every message in a non-empty page before
 * showing it. getpayOrders reports its outcome through payOrdersSuccess or payOrdersError rather
 * than the list callbacks. Every request is sent only when checkToken accepts the cached token.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.MyIListView;

import java.util.List;

public class MyUserMessagePresenter extends BasePresenter<MyIListView<UserMessage>> {

    /**
     * Attaches the view at construction; every callback, including the payment result, goes
     * through attachedView.
     */
    public MyUserMessagePresenter(MyIListView<UserMessage> view) {
        attachView(view);
    }

    /**
     * pageSize and lastId may be null and are passed to the service unchanged.
     */
    public void getUserMessageList(@Nullable String pageSize, @Nullable String lastId) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .getUserMessageList(token, pageSize, lastId),
                    new ResponseSubscriber<UserMessageRes>() {

                        @Override
                        protected void requestSuccess(UserMessageRes userMessageRes) {
                            List<UserMessage> dataList = userMessageRes.getData();
                            // A null data list produces no list callback.
                            if (dataList!=null){
                                if (dataList.size() > 0) {
                                    // The cursor is trimmed, so lastId " " with rows refreshes,
                                    // while lastId "40" with rows appends through onUpdateData.
                                    if (lastId != null && lastId.trim().length()>0) {
                                        attachedView.onUpdateData(dataList, userMessageRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(dataList, userMessageRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastId shows an empty first page. Any other
                                    // lastId with no rows is reported as no more data.
                                    if (lastId == null || lastId.trim().length()==0) {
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
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged; the view gets no error callback.
                            failLog("ManagerMessagePresenter", "getUserMessageList", responseCode, responseMessage);
                        }
                    });
        }
    }
    /**
     * Same paging flow as getUserMessageList against getPayMsgList. In addition, each non-empty
     * page fetched here is reported as read.
     */
    public void getPayMsgList(@Nullable String pageSize, @Nullable String lastId) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .getPayMsgList(token, pageSize, lastId),
                    new ResponseSubscriber<UserMessageRes>() {
                        // Belongs to this one subscriber, so it starts empty for each
                        // getPayMsgList call and collects only the ids of that response.
                        private String readId="";
                        @Override
                        protected void requestSuccess(UserMessageRes userMessageRes) {
                            List<UserMessage> dataList = userMessageRes.getData();
                            if (dataList!=null){
                                if (dataList.size() > 0) {
                                    //批量修改已读状态
                                    for (int i=0;i<dataList.size();i++){
                                        // Each id is followed by "&". For example, messages with
                                        // ids 7 and 9 build "7&9&", trailing separator included.
                                        readId=readId+dataList.get(i).getId()+"&";
                                    }
                                    // The read request is sent before the page reaches the view,
                                    // on first pages and later pages alike.
                                    updataMsgRead(readId);
                                    if (lastId != null && lastId.trim().length()>0) {
                                        attachedView.onUpdateData(dataList, userMessageRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(dataList, userMessageRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastId refreshes to an empty list. Any other
                                    // lastId with no rows is reported as no more data.
                                    if (lastId == null || lastId.trim().length()==0) {
                                        // An empty first page sends no read request, because the
                                        // id loop only runs for a non-empty list.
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
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("ManagerMessagePresenter", "getUserMessageList", responseCode, responseMessage);
                        }
                    });
        }
    }

    /*支付账单*/
    public void getpayOrders(String id,String type){
        // Pays the order identified by id and type. Unlike the list methods, its outcome goes to
        // payOrdersSuccess or payOrdersError, and no onComplete is sent.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .payOrders(token,id,type),
                    new ResponseSubscriber<BillCommitRes>() {
                        @Override
                        protected void requestSuccess(BillCommitRes billCommitRes) {
                            // The whole response object is handed to the view to act on.
                            attachedView.payOrdersSuccess(billCommitRes);
                        }

                        @Override
                        protected void requestComplete() {

                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Only the server message reaches the view; the response code is
                            // dropped.
                            attachedView.payOrdersError(responseMessage);
                        }
                    });


        }}

    /**
     * Sends the "&"-joined id string built in getPayMsgList to getNoticeMsgRead. It makes no view
     * callback, only a log line on success.
     */
    public void updataMsgRead(String readId) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .getNoticeMsgRead(token,readId),
                    new ResponseSubscriber<NoticeMsgTips>() {
                        @Override
                        protected void requestSuccess(NoticeMsgTips noticeMsgTips) {
                            // The response data is written to the error log under the tag
                            // "TAGRead".
                            Log.e("TAGRead",noticeMsgTips.getData());
                        }

                        @Override
                        protected void requestComplete() {

                        }

                        // Failures are ignored: nothing is logged and the view is not told.
                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {

                        }
                    });}}






}
