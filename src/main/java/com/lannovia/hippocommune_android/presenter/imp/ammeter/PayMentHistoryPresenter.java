/*
 * Pages through a room's payment history for a list view that supports refresh and load-more.
 * paymentHistory sends the cached token, room id and pagesize as a string. A pagesize of 1 or less
 * replaces the list through onRefreshData. Higher values append through onUpdateData, or report
 * onNoMoreData when empty. onComplete runs when the request completes, and failures are only
 * logged.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class PayMentHistoryPresenter extends BasePresenter<IListView<PayMentHistoryInfo.DataBean>> {

    public PayMentHistoryPresenter(IListView<PayMentHistoryInfo.DataBean> view) {
        attachView(view);
    }

    /**
     * pagesize is final so the anonymous subscriber can read it when the response arrives.
     */
    public void paymentHistory(String room_id,final int pagesize) {
        String token = AppCacheModel.getValue("token");
        // pagesize is converted to text by concatenation, so 3 is sent as "3".
        addApiSubScribe(ServiceFactory.getAmmeterService().paymentHistory(token, room_id, "" + pagesize),
                new ResponseSubscriber<PayMentHistoryInfo>() {
                    @Override
                    protected void requestSuccess(PayMentHistoryInfo response) {
                        List<PayMentHistoryInfo.DataBean> data = response.getData();
                        // Example: pagesize 2 with three items calls onUpdateData, and with zero
                        // items calls onNoMoreData. pagesize 1 always refreshes, even with an
                        // empty list. Null is passed as the second argument in both list calls.
                        if (pagesize > 1) {
                            if (data.size() > 0) {
                                attachedView.onUpdateData(data, null);
                            } else {
                                attachedView.onNoMoreData();
                            }
                        } else {
                            attachedView.onRefreshData(data, null);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("PayMentHistoryPresenter", "paymentHistory", responseCode, responseMessage);
                    }
                });
    }
}
