/*
 * Loads a rental order's details and its contract records for the attached order-details view.
 * Both methods follow one path: read the cached token, go on only if checkToken accepts it, show
 * the loading indicator, then register a mine-service request whose callbacks feed the view. The
 * loading indicator these methods show is closed only from requestComplete, never from the success
 * or failure callbacks.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.mine.Contract;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;

/**
 * 我的租赁-订单明细
 */
public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {

    public OrderDetailsPresenter(IOrderDetailsView iOrderDetailsView) {
        attachView(iOrderDetailsView);
    }

    /**
     * Asks the mine service for the order identified by orderNumber and passes its data to
     * onUpdateDetails. A response whose data is null leaves the view unchanged, and a failure is
     * only logged through failLog.
     */
    public void getOrderDetails(String orderNumber) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            Log.d("TAG", "订单号:" + orderNumber);
            addApiSubScribe(ServiceFactory.getMineService().getOrderInfo(token, orderNumber),
                    new ResponseSubscriber<OrderDetailsRes>() {
                        @Override
                        protected void requestSuccess(OrderDetailsRes orderDetailsRes) {
                            OrderDetailsRes.OrderDetails data = orderDetailsRes.getData();
                            if (data != null) {
                                attachedView.onUpdateDetails(data);
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("OrderDetailsPresenterV2", "getOrderDetails", responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * Fetches the contract list for orderId. The failure callback is empty, so an unsuccessful
     * request produces no view callback apart from closing the loading indicator.
     */
    public void getContract(String orderId) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().getContract(token, orderId),
                    new ResponseSubscriber<Contract>() {
                        @Override
                        protected void requestSuccess(Contract contract) {
                            // The view is told only when the list has at least one entry, so an
                            // empty contract list produces no getContractSuccess call.
                            if (contract.getData().size() > 0) {
                                attachedView.getContractSuccess(contract.getData());
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }
}
