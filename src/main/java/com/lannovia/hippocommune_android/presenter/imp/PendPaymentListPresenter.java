/*
 * Loads the user's order list for a generic list view. The single request passes the cached token
 * as read. On success it hands the data to onRefreshData, calls onComplete from requestComplete,
 * and only logs a failure.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

public class PendPaymentListPresenter extends BasePresenter<IListView<PendPaymentListInfo.DataBean>> {

    public PendPaymentListPresenter(IListView<PendPaymentListInfo.DataBean> iListView) {
        attachView(iListView);
    }

    /**
     * 我的订单列表
     */
    public void getOrderList() {
        // No checkToken gate or loading indicator is used; the view's onComplete is the only
        // end-of-request signal.
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getHomeService().getOrderList(token),
                new ResponseSubscriber<PendPaymentListInfo>() {
                    @Override
                    protected void requestSuccess(PendPaymentListInfo pendPaymentListInfo) {
                        // The whole list arrives in one refresh call, with null passed as
                        // onRefreshData's second argument.
                        attachedView.onRefreshData(pendPaymentListInfo.getData(), null);
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("PendPaymentListPresenter", "getOrderList", responseCode, responseMessage);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }
                });
    }
}
