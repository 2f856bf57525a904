/*
 * Drives three paged lists that all return MyReserveRes with ReserveRecord rows: reservations, and
 * the two deposit lists from myDepositListNo and myDepositList. Each method reads the cached token
 * and calls its service method only when checkToken accepts it. Each then applies the same paging
 * rule in its subscriber: a blank lastID replaces the view's list, a non-blank one appends, and
 * the response's lastid is handed back as the next cursor. All three report to the same IListView
 * of ReserveRecord, so the view shows whichever list was requested last.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyReserveRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 预约
 */
public class MyReservePresenter extends BasePresenter<IListView<ReserveRecord>> {

    /**
     * The view is attached once here, and all three list methods report to it through
     * attachedView.
     */
    public MyReservePresenter(IListView<ReserveRecord> view) {
        attachView(view);
    }

    /**
     * lastID may be null. Null or blank requests the first page of reservations, and any other
     * value requests the page after it.
     */
    public void getMyReserveList(@Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        // If checkToken rejects the token, no request is sent and the view gets no callback.
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .getMyReserve(token, lastID),
                    new ResponseSubscriber<MyReserveRes>() {

                        @Override
                        protected void requestSuccess(MyReserveRes myReserveRes) {
                            List<ReserveRecord> rentRecordList = myReserveRes.getData();
                            // A null data list produces no list callback.
                            if (rentRecordList!=null){
                                if (rentRecordList.size() > 0) {
                                    // The cursor is trimmed, so lastID "  " with rows refreshes
                                    // the list, while lastID "21" with rows appends them through
                                    // onUpdateData.
                                    if (lastID != null && lastID.trim().length()>0) {
                                        attachedView.onUpdateData(rentRecordList, myReserveRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(rentRecordList, myReserveRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastID shows an empty first page. Any other
                                    // lastID with no rows is reported as no more data.
                                    if (lastID == null || lastID.trim().length() == 0) {
                                        attachedView.onRefreshData(rentRecordList, null);
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }

                        }

                        @Override
                        protected void requestComplete() {
                            // Ends the request on the view in every success branch, including the
                            // one that skips list callbacks for null data.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged; the view gets no error callback.
                            failLog("MyReservePresenter", "getMyReserveList", responseCode, responseMessage);
                        }
                    });
        }
    }
    /**
     * 我的保证金-待返还
     */
    public void myDepositListNo(@Nullable String lastID) {
        // Same paging flow as getMyReserveList, but against myDepositListNo. The rows still arrive
        // as ReserveRecord inside MyReserveRes.
        String token = AppCacheModel.getValue("token");
        // If checkToken rejects the token, nothing is requested.
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .myDepositListNo(token, lastID),
                    new ResponseSubscriber<MyReserveRes>() {

                        @Override
                        protected void requestSuccess(MyReserveRes myReserveRes) {
                            List<ReserveRecord> rentRecordList = myReserveRes.getData();
                            if (rentRecordList!=null){
                                if (rentRecordList.size() > 0) {
                                    // A non-blank trimmed cursor appends the page, and a blank one
                                    // replaces the list. For example, null with four rows
                                    // refreshes, and "9" with four rows updates.
                                    if (lastID != null && lastID.trim().length()>0) {
                                        attachedView.onUpdateData(rentRecordList, myReserveRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(rentRecordList, myReserveRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastID refreshes to an empty list. Any other
                                    // lastID with no rows is reported as no more data.
                                    if (lastID == null || lastID.trim().length() == 0) {
                                        attachedView.onRefreshData(rentRecordList, null);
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
                            // Logged under the method name myDepositListNo, so failures of the two
                            // deposit lists can be told apart in the log.
                            failLog("MyReservePresenter", "myDepositListNo", responseCode, responseMessage);
                        }
                    });
        }
    }
    /**
     * 我的保证金
     */
    public void myDepositList(@Nullable String lastID) {
        // Same paging flow against myDepositList, reporting to the same view as the other two
        // methods.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .myDepositList(token, lastID),
                    new ResponseSubscriber<MyReserveRes>() {

                        @Override
                        protected void requestSuccess(MyReserveRes myReserveRes) {
                            List<ReserveRecord> rentRecordList = myReserveRes.getData();
                            // A null data list produces no list callback.
                            if (rentRecordList!=null){
                                if (rentRecordList.size() > 0) {
                                    // A null or "  " lastID with rows replaces the list, and a
                                    // non-blank lastID with rows appends to it.
                                    if (lastID != null && lastID.trim().length()>0) {
                                        attachedView.onUpdateData(rentRecordList, myReserveRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(rentRecordList, myReserveRes.getLastid());
                                    }
                                } else {
                                    // A null or blank lastID refreshes to an empty list. Any other
                                    // lastID with no rows is reported as no more data.
                                    if (lastID == null || lastID.trim().length() == 0) {
                                        attachedView.onRefreshData(rentRecordList, null);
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
                            failLog("MyReservePresenter", "myDepositList", responseCode, responseMessage);
                        }
                    });
        }
    }
}
