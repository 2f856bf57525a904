/*
 * Sends a tenant's supplementary order details to the lease service and reports the outcome to an
 * ISimpleView. The view is attached in the constructor, before any request can be made. Each
 * addOrderInfo call reads the current token from AppCacheModel and passes it, followed by the nine
 * form fields, to the service. It registers the request with a ResponseSubscriber that routes
 * success to reqSuccess and failure to reqError.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleView;

/**
 * des:租客补充信息
 */
public class AddTenantInfoPresenter extends BasePresenter<ISimpleView> {

    public AddTenantInfoPresenter(ISimpleView view) {
        attachView(view);
    }

    /**
     * Every argument is a String and goes to the service in declared order after the token, so the
     * compiler cannot catch two swapped fields here or in the service signature.
     */
    public void addOrderInfo(String order_id, String expire_start, String order_type,
                             String sales_name, String sales_uid, String emergency_contact_name, String emergency_contact_phone,
                             String relationship, String deal_channel) {
        // The token is read on each call rather than kept in the presenter, so a token replaced in
        // the cache is used by the next request.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().addOrderInfo(token, order_id, expire_start,
                order_type, sales_name, sales_uid, emergency_contact_name, emergency_contact_phone, relationship, deal_channel),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // The failure is logged with the class and method names before the view is
                        // told, and the server's message is not passed on to the view.
                        failLog("AddTenantInfoPresenter", "addOrderInfo", errorCode, msg);
                        attachedView.reqError();
                    }
                });
    }
}
