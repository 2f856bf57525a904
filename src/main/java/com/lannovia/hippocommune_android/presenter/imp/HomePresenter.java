/*
 * Loads the home-screen data for an IDetailsView and caches the customer-service phone details
 * from it. getHomeInfo sends the cached "token" without a checkToken check. It stores the phone,
 * the phone time and the phone flag in AppCacheModel, then hands the whole response to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 描述：首页
 */
public class HomePresenter extends BasePresenter<IDetailsView<HomeInfo>> {

    public HomePresenter(IDetailsView<HomeInfo> attachedView) {
        attachView(attachedView);
    }

    /**
     * 读取首页信息
     */
    public void getHomeInfo() {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getHomeService().getHomeInfo(token), new ResponseSubscriber<HomeInfo>() {
            @Override
            protected void requestSuccess(HomeInfo result) {
                HomeInfo.DataBean homeInfo = result.getData();
                String service_phone = homeInfo.getService_phone();
                String service_phone_time = homeInfo.getService_phone_time();
                boolean is_phone=homeInfo.isIs_phone();
                //电话信息存起来
                AppCacheModel.updateValue("service_phone",service_phone);
                AppCacheModel.updateValue("service_phone_time",service_phone_time);
                // The boolean flag is cached as the string "1" or "0", so readers of "is_phone"
                // must compare against these strings.
                if(is_phone){
                    AppCacheModel.updateValue("is_phone","1");
                }else{
                    AppCacheModel.updateValue("is_phone","0");
                }
                // Caching happens before the view callback, so code run from getHomeData can
                // already read the new values.
                attachedView.getHomeData(result);
            }

            // Nothing to do on completion; no loading indicator is used for this request.
            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String message) {
                // Failures are logged, with no toast, and reported to the view through onError.
                failLog("HomePresenter", "getHomeInfo", code, message);
                attachedView.onError();
            }
        });
    }
}
