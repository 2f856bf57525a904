/*
 * Sends the token, o_sn and transfer_mobile values through the other service's upTransfer call and
 * reports success or failure to the attached UpTransferView.
 */
package com.lannovia.hippocommune_android.presenter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.UpTransferView;

public class UpTransferPresenter extends BasePresenter <UpTransferView>{
    /**
     * The view is attached at construction, so attachedView is set before upTransfer uses it.
     */
    public UpTransferPresenter(UpTransferView view){
        attachView(view);
    }

    public void upTransfer(String token,String o_sn,String transfer_mobile){
        // Loading is shown before the request; the callbacks below only report success or failure,
        // and requestComplete does nothing.
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getOtherService()
                .upTransfer(token,o_sn,transfer_mobile), new ResponseSubscriber<BaseResponse>(){
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.upTransferSuccess();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.upTransferError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}
