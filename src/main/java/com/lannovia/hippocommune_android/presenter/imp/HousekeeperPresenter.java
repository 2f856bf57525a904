/*
 * Fetches the housekeeper list for an ISimpleListView. houseList sends the cached "token" without
 * a checkToken check, passes the response data to getListInfo, and signals onComplete from
 * requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

public class HousekeeperPresenter extends BasePresenter<ISimpleListView<List<HousekeeperListinfo.DataBean>>>{
    public HousekeeperPresenter(com.lannovia.hippocommune_android.ui.ISimpleListView<List<HousekeeperListinfo.DataBean>> attachedView) {
        attachView(attachedView);
    }

    public void houseList(){
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getHomeService().houseList(token), new ResponseSubscriber<HousekeeperListinfo>() {
            @Override
            protected void requestSuccess(HousekeeperListinfo result) {
                // The data is passed on without a null or empty check, so the view must handle
                // both.
                List<HousekeeperListinfo.DataBean> data = result.getData();
                attachedView.getListInfo(data);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            // Failures are only logged; the view gets no error callback here.
            @Override
            protected void requestFail(String code, String message) {
                failLog("HousekeeperPresenter", "houseList", code, message);
            }
        });
    }
}
