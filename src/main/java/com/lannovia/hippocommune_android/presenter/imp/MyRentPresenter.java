/*
 * Loads the user's lease bill records one page at a time and feeds them to an IListView of
 * MyRentRes.RentRecord. The cached token and the lastID cursor go to getMyRentOrder only when
 * checkToken accepts the token. A blank cursor makes the page replace the list, a non-blank one
 * appends it, and the response's lastid is handed to the view as the next cursor. An empty later
 * page is reported as no more data.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 我的租约账单
 */
public class MyRentPresenter extends BasePresenter<IListView<MyRentRes.RentRecord>> {

    /**
     * Attaches the view at construction so every callback can reach attachedView.
     */
    public MyRentPresenter(IListView<MyRentRes.RentRecord> view) {
        attachView(view);
    }

    /**
     * lastID may be null. Null or blank requests the first page, and any other value requests the
     * page after that record.
     */
    public void getMyRentList(@Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        // If checkToken rejects the token, no request is sent and no view callback runs.
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService()
                            .getMyRentOrder(token, lastID),
                    new ResponseSubscriber<MyRentRes>() {

                        @Override
                        protected void requestSuccess(MyRentRes myRentRes) {
                            List<MyRentRes.RentRecord> rentRecordList = myRentRes.getData();
                            // A null data list produces no list callback.
                            if (rentRecordList!=null){
                                if (rentRecordList.size() > 0) {
                                    // The cursor is trimmed, so lastID " " with rows replaces the
                                    // list, while lastID "5" with rows appends them through
                                    // onUpdateData.
                                    if (lastID != null && lastID.trim().length()>0) {
                                        attachedView.onUpdateData(rentRecordList, myRentRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(rentRecordList, myRentRes.getLastid());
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
                            // Ends the request on the view whether rows arrived, none did, or the
                            // data list was null.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged; the view gets no error callback.
                            failLog("MyRentPresenter", "getMyRentList", responseCode, responseMessage);
                        }
                    });
        }
    }
}
