/*
 * Loads the TenantDetails for an order and room so the tenant-information screen can show them
 * through an IDetailsView. orderDetailsInit reads the token from AppCacheModel and calls the lease
 * service with both ids. It delivers the result to getHomeData, or logs and calls onError on
 * failure. Nothing happens on completion.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * des:填写租客信息
 */
public class WriteInfoPresenter extends BasePresenter<IDetailsView<TenantDetails>> {

    public WriteInfoPresenter(IDetailsView<TenantDetails> view) {
        attachView(view);
    }

    /**
     * order_id precedes room_id in the service call, and both are Strings, so a swapped pair would
     * compile and be sent unnoticed.
     */
    public void orderDetailsInit(String order_id, String room_id) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().orderDetailsInit(token, order_id, room_id),
                new ResponseSubscriber<TenantDetails>() {
                    @Override
                    protected void requestSuccess(TenantDetails data) {
                        attachedView.getHomeData(data);
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // The failure is logged before onError, so the entry exists even if the
                        // view's handler throws.
                        failLog("WriteInfoPresenter", "orderDetailsInit", errorCode, msg);
                        attachedView.onError();

                    }
                });
    }


}
