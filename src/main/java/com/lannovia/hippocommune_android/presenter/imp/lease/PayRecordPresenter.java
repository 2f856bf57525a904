/*
 * Loads a lease order's payment records one page at a time into an IListView. paymentRecord sends
 * the page value as a string, then chooses the view callback from that same value. A value of 1 or
 * less replaces the list, while a higher value appends to it or signals the end. requestComplete
 * calls onComplete, and a failure is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * des:租赁支付记录
 */
public class PayRecordPresenter extends BasePresenter<IListView<PaymentRecordListRes.DataBean>> {

    public PayRecordPresenter(IListView<PaymentRecordListRes.DataBean> view) {
        attachView(view);
    }

    /**
     * limit selects the kind of load and is captured by the callback below. limit + "" turns it
     * into the string the service takes, so 3 becomes "3".
     */
    public void paymentRecord(String order_sn, int limit) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().paymentRecord(token, order_sn, limit + ""),
                new ResponseSubscriber<PaymentRecordListRes>() {
                    @Override
                    protected void requestSuccess(PaymentRecordListRes response) {
                        List<PaymentRecordListRes.DataBean> data = response.getData();
                        // For example, limit 1 with five records calls onRefreshData with all
                        // five. Limit 2 with an empty list calls onNoMoreData, and limit 2 with
                        // three records calls onUpdateData with those three. An empty first page
                        // still goes to onRefreshData, so the view shows an empty list rather than
                        // an end-of-data signal.
                        if (limit > 1) {
                            if (data.size() == 0) {
                                attachedView.onNoMoreData();
                            } else {
                                attachedView.onUpdateData(data, null);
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
                    protected void requestFail(String errorCode, String msg) {
                        // No view callback is made here; the view learns of the end of the request
                        // only through onComplete.
                        failLog("PayRecordPresenter", "paymentRecord", errorCode, msg);
                    }
                });
    }
}
