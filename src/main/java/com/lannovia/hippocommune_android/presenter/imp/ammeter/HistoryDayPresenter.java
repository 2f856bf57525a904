/*
 * Loads daily electricity history for a room at a given time and feeds it to a history list view.
 * historyAmmeter sends the cached token, room id and time. A non-empty data list goes to
 * getHistoryListInfo. An empty list or a failed request both end in emptyData, carrying the
 * response's getSussmsg text or the failure message.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IHistoryListView;

import java.util.List;

public class HistoryDayPresenter extends BasePresenter<IHistoryListView<List<ElectricityInfo.DataBean>>> {

    public HistoryDayPresenter(IHistoryListView<List<ElectricityInfo.DataBean>> view) {
        attachView(view);
    }

    public void historyAmmeter(String room_id, String time) {
        String token = AppCacheModel.getValue("token");
        // The time string is passed through untouched, so its format is whatever the service call
        // accepts.
        addApiSubScribe(ServiceFactory.getAmmeterService().historyAmmeter(token, room_id, time),
                new ResponseSubscriber<ElectricityInfo>() {
                    @Override
                    protected void requestSuccess(ElectricityInfo response) {
                        // The data list must be non-null here; a size of 0 takes the emptyData
                        // path, so an empty day is shown as a message rather than an empty list.
                        if (response.getData().size() > 0) {
                            attachedView.getHistoryListInfo(response.getData());
                        } else {
                            attachedView.emptyData(response.getSussmsg());
                        }
                    }

                    // Completion needs no step because no loading state is opened for this
                    // request.
                    @Override
                    protected void requestComplete() {
                    }

                    // Failure is logged and reported to the view through emptyData.
                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("HistoryDayPresenter", "historyAmmeter", responseCode, responseMessage);
                        attachedView.emptyData(responseMessage);
                    }
                });

    }
}
