/*
 * Loads one lease order's details by order number and hands them to an IDetailsView. orderDetails
 * reads the token from AppCacheModel and asks the lease service for the order. On success it
 * delivers the parsed OrderDetailsRes to getHomeData; on failure it logs and calls onError. The
 * completion callback does nothing.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * des:租赁订单详情
 */
public class OrderDetailsPresenterV2 extends BasePresenter<IDetailsView<OrderDetailsRes>> {

    public OrderDetailsPresenterV2(IDetailsView<OrderDetailsRes> view) {
        attachView(view);
    }

    /**
     * order_sn is passed through unchanged; nothing here checks it for null or empty before the
     * request is sent.
     */
    public void orderDetails(String order_sn) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().orderDetails(token, order_sn),
                new ResponseSubscriber<OrderDetailsRes>() {
                    @Override
                    protected void requestSuccess(OrderDetailsRes data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // Logging comes before onError, so the entry is written even if the view's
                        // error handling throws.
                        failLog("OrderDetailsPresenterV2", "orderDetails", errorCode, msg);
                        attachedView.onError();
                    }
                });
    }
}
