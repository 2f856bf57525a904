/*
 * Requests the rent payment information for an order and room and hands the RentPayInfoRes to an
 * IDetailsView. rentPayment reads the token from AppCacheModel and sends it with both ids to the
 * lease service. Success goes to getHomeData, and failure is logged and then reported through
 * onError. The completion callback is empty.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * des:租赁支付信息
 */
public class RentPayInfoPresenter extends BasePresenter<IDetailsView<RentPayInfoRes>> {

    public RentPayInfoPresenter(IDetailsView<RentPayInfoRes> view) {
        attachView(view);
    }

    /**
     * Both ids are sent after the token in the order order_id, room_id, with no check for null or
     * empty values.
     */
    public void rentPayment(String order_id, String room_id) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().rentPayment(token, order_id, room_id),
                new ResponseSubscriber<RentPayInfoRes>() {
                    @Override
                    protected void requestSuccess(RentPayInfoRes data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // The log names this presenter and call, and onError follows so the view
                        // can leave any loading state.
                        failLog("RentPayInfoPresenter", "rentPayment", errorCode, msg);
                        attachedView.onError();
                    }
                });

    }
}
