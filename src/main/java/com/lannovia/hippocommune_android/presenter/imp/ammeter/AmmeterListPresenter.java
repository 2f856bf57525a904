/*
 * Fetches the ammeter list for the current user and hands it to a details view. The constructor
 * attaches the view. ammeterList reads the cached token and subscribes to the ammeter service
 * call. The whole response is routed to getHomeData, or on failure the call is logged and onError
 * is called.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class AmmeterListPresenter extends BasePresenter<IDetailsView<AmmeterListInfo>> {

    public AmmeterListPresenter(IDetailsView<AmmeterListInfo> view) {
        attachView(view);
    }

    public void ammeterList() {
        // The token is read from the app cache on every call, so a token stored after the
        // presenter was built is still used.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getAmmeterService().ammeterList(token),
                new ResponseSubscriber<AmmeterListInfo>() {
                    @Override
                    protected void requestSuccess(AmmeterListInfo response) {
                        // The response object is forwarded unchanged, with no unwrapping of a data
                        // field.
                        attachedView.getHomeData(response);
                    }

                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("AmmeterListPresenter", "ammeterList", responseCode, responseMessage);
                        attachedView.onError();
                    }
                });

    }
}
