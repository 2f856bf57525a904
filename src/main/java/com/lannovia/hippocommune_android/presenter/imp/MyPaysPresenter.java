/*
 * Loads the user's payment records one page at a time through getMyPays and passes each page to an
 * IListView of MyPaysRes.MyPay. The cached token, an optional order id and the lastID cursor are
 * sent only when checkToken accepts the token. A blank cursor replaces the shown list, a non-blank
 * one appends to it, and the returned lastid is handed to the view as the next cursor. Failures
 * are logged without an error callback to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * Drives a paged payment list view from the getMyPays service call.
 */
public class MyPaysPresenter extends BasePresenter<IListView<MyPaysRes.MyPay>> {

    /**
     * Attaches the view up front; the callbacks below report through attachedView.
     */
    public MyPaysPresenter(IListView<MyPaysRes.MyPay> view) {
        attachView(view);
    }

    /**
     * Sends no fixed type argument, unlike getMyElectricityPays. orderid and lastID may be null
     * and are passed through as given.
     */
    public void getPaysList(@Nullable String orderid, @Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        // If checkToken rejects the token, nothing is requested and the view hears nothing.
        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getMineService()
                            .getMyPays(token,orderid, lastID),
                    new ResponseSubscriber<MyPaysRes>() {

                        @Override
                        protected void requestSuccess(MyPaysRes myPaysRes) {
                            List<MyPaysRes.MyPay> payList = myPaysRes.getData();
                            // A null data list produces no list callback.
                            if (payList!=null){
                                if (payList.size() > 0) {
                                    // The cursor is trimmed first, so lastID "  " with rows
                                    // refreshes, while lastID "8" with rows appends them through
                                    // onUpdateData.
                                    if (lastID != null && lastID.trim().length()>0) {
                                        attachedView.onUpdateData(payList, myPaysRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(payList, myPaysRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastID reaches the empty-refresh branch. Any
                                    // other lastID with no rows is reported as no more data.
                                    if (lastID == null || lastID.trim().length() == 0) {
                                        attachedView.onRefreshData(payList, null);
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            // Called at the end of the request so the view can finish its refresh
                            // or load-more state.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("MyPaysPresenter", "getPaysList", responseCode, responseMessage);
                        }
                    });
        }
    }
}
