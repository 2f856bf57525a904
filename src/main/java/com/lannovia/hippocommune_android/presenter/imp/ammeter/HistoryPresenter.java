/*
 * Loads the current month's history into a simple list view while showing a loading indicator.
 * currentMonth shows loading before subscribing, passes the data list to getListInfo on success,
 * and closes loading in requestComplete. A failure is only logged, so the view gets no error
 * callback.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

public class HistoryPresenter extends BasePresenter<ISimpleListView<List<HistoryInfo.DataBean>>> {

    public HistoryPresenter(ISimpleListView<List<HistoryInfo.DataBean>> view) {
        attachView(view);
    }

    public void currentMonth() {
        String token = AppCacheModel.getValue("token");
        // Loading is shown before the request is queued so it covers the whole call; closeLoading
        // in requestComplete is the matching step and must stay paired with it.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getAmmeterService().currentMonth(token),
                new ResponseSubscriber<HistoryInfo>() {
                    @Override
                    protected void requestSuccess(HistoryInfo response) {
                        attachedView.getListInfo(response.getData());
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // Nothing is sent to the view here, so any message shown to the user comes
                        // only from the loading indicator closing.
                        failLog("HistoryPresenter", "currentMonth", responseCode, responseMessage);
                    }
                });

    }
}
