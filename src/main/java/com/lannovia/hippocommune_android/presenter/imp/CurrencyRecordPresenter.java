/*
 * Pages through the user's currency records, optionally filtered by type, and feeds them to a
 * generic list view. A null or blank cursor loads the first page, which replaces the rows. Later
 * pages, requested with the cursor from the previous response, are appended until an empty page
 * arrives.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecordRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 熊猫币记录
 */

public class CurrencyRecordPresenter extends BasePresenter<IListView<CurrencyRecord>> {
    private static final String TAG = "CurrencyRecordPresenter";

    public CurrencyRecordPresenter(IListView<CurrencyRecord> view) {
        attachView(view);
    }

    public void getCurrencyRecords(@Nullable String type, @Nullable final String lastID){
        String token = AppCacheModel.getValue("token");
        // The token is checked inline here. A null or whitespace-only token sends no request and
        // calls no view method at all.
        if (token != null && token.trim().length() > 0) {
            // Both type and lastID may be null and are passed to the service unchanged.
            addApiSubScribe(ServiceFactory.getMineService().getMyCurrencyRecord(token, type, lastID),
                    new ResponseSubscriber<CurrencyRecordRes>() {
                        @Override
                        protected void requestSuccess(CurrencyRecordRes currencyRecordRes) {
                            List<CurrencyRecord> currencyRecordList = currencyRecordRes.getData();
                            // A null list calls no data method. Only onComplete runs for it.
                            if (currencyRecordList != null) {
                                if (currencyRecordList.size() > 0) {
                                    // The blank test trims the cursor, so a lastID of "  " is
                                    // treated as a first page and refreshes the list.
                                    if (lastID != null && lastID.trim().length() > 0) {
                                        attachedView.onUpdateData(currencyRecordList, currencyRecordRes.getLastid());
                                    } else {
                                        attachedView.onRefreshData(currencyRecordList, currencyRecordRes.getLastid());
                                    }
                                } else {
                                    // An empty first page (lastID null or blank) still goes through
                                    // onRefreshData so old rows are cleared. An empty later page
                                    // means the end of the records.
                                    if (lastID == null || lastID.trim().length() == 0) {
                                        attachedView.onRefreshData(currencyRecordList, null);
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            // Ends the view's refresh or load-more state.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged. The user sees no toast.
                            failLog(TAG, "getCurrencyRecords", responseCode, responseMessage);
                        }
                    });
        }
    }
}
