/*
 * Loads the user's payment records one page at a time through getMyElectricityPays and hands each
 * page to an IListView of MyPaysRes.MyPay. Each request sends the cached token, the fixed argument
 * "2", an optional order id and the lastID cursor. A request is made only when checkToken accepts
 * the token. A blank cursor replaces the list, a non-blank one appends to it, and the returned
 * lastid becomes the next cursor.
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
 * 我的缴费记录
 */
public class MyElectricityPaysPresenter extends BasePresenter<IListView<MyPaysRes.MyPay>> {

    /**
     * The view is attached at construction so the subscriber callbacks can report through
     * attachedView.
     */
    public MyElectricityPaysPresenter(IListView<MyPaysRes.MyPay> view) {
        attachView(view);
    }

    /**
     * Both orderid and lastID may be null and are passed to the service unchanged.
     */
    public void getPaysList(@Nullable String orderid, @Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getMineService()
                            .getMyElectricityPays(token,"2",orderid, lastID),
                    new ResponseSubscriber<MyPaysRes>() {

                        @Override
                        protected void requestSuccess(MyPaysRes myPaysRes) {
                            List<MyPaysRes.MyPay> payList = myPaysRes.getData();
                            // A null data list produces no list callback.
                            if (payList!=null){
                                if (payList.size() > 0) {
                                    // The check trims the cursor, so lastID " " refreshes the
                                    // list, while "30" with rows appends them through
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
                            // The view is told the request has ended, whichever list callback, if
                            // any, ran before.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged; the view gets no error callback.
                            failLog("MyPaysPresenter", "getPaysList", responseCode, responseMessage);
                        }
                    });
        }
    }

}
