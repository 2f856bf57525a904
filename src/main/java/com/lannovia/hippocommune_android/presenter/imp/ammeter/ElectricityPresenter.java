/*
 * Requests the electricity fee for one room within a project and shows the result in a details
 * view. electricityFee sends the cached token with the room and project ids to the ammeter
 * service. On success only the response's data part reaches getHomeData; on failure the call is
 * logged and onError is shown.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class ElectricityPresenter extends BasePresenter<IDetailsView<AmmeterPayInfo.DataBean>> {

    public ElectricityPresenter(IDetailsView<AmmeterPayInfo.DataBean> view) {
        attachView(view);
    }

    public void electricityFee(String room,String project_id) {
        String token = AppCacheModel.getValue("token");
        // Arguments go to the service in the order token, room, project_id.
        addApiSubScribe(ServiceFactory.getAmmeterService().electricityFee(token,room,project_id),
                new ResponseSubscriber<AmmeterPayInfo>() {
                    @Override
                    protected void requestSuccess(AmmeterPayInfo response) {
                        // Only the data bean is forwarded, so the view never receives the outer
                        // response fields.
                        attachedView.getHomeData(response.getData());
                    }

                    // No loading indicator is started before this request, so completion has
                    // nothing to close.
                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("ElectricityPresenter", "electricityFee", responseCode, responseMessage);
                        attachedView.onError();
                    }
                });

    }
}
