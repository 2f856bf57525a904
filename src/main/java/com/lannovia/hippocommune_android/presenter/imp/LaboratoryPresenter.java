/*
 * Loads the laboratory list page by page, using the lastid returned by the server as the cursor
 * for the next request. An empty lastID means a fresh load and replaces the view's data even when
 * no items come back. A non-empty lastID appends the items or, when none come back, reports that
 * no more data exists. A null data list is logged and shown as a server-error toast, and
 * requestComplete calls onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class LaboratoryPresenter extends BasePresenter<IListView<Laboratory>> {

    private static final String TAG = "LaboratoryPresenter";

    /**
     * Passed as the page-size argument of every list request; its value is null.
     */
    private static final String PAGE_SIZE = null;

    public LaboratoryPresenter(IListView<Laboratory> view) {
        super();
        attachView(view);
    }

    public void getLaboratoryList(final String lastID) {
        addApiSubScribe(ServiceFactory.getLaboratoryService()
                .getLaboratoryList(lastID, PAGE_SIZE), new ResponseSubscriber<LaboratoryRes>() {
            @Override
            protected void requestSuccess(LaboratoryRes laboratoryRes) {
                List<Laboratory> goodsList = laboratoryRes.getData();
                if (goodsList != null) {
                    int size = goodsList.size();
                    // Example: an empty lastID with zero items still calls onRefreshData with the
                    // server's lastid, while a non-empty lastID with zero items calls
                    // onNoMoreData.
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(goodsList, laboratoryRes.getLastid());
                    } else if (size > 0) {
                        attachedView.onUpdateData(goodsList, laboratoryRes.getLastid());
                    } else {
                        attachedView.onNoMoreData();
                    }
                } else {
                    // A null list gives the view no data callback, only the error toast.
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getLaboratoryList", responseCode, responseMessage);
                MakeToast.create(PandaApp.getAppContext(), responseMessage);
            }
        });
    }
}
