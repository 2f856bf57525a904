/*
 * Loads the goods categories for the project of a chosen pickup address and hands them to an
 * IClothesView. One request is registered with addApiSubScribe. On success the list goes to
 * onRequestCategorySuccess, requestComplete hides the loading shown before the call, and a failure
 * is logged and toasted with the server's message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IClothesView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * Describe: 获取洗衣服务分类的Presenter.
 */

public class ClothesPresenter extends BasePresenter<IClothesView> {

    public ClothesPresenter(IClothesView view) {
        attachView(view);
    }

    /**
     * 获取洗衣服务的分类.
     */
    public void getCategory(@NonNull FetchAddress fetchAddress) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // Loading is shown only after checkToken passes, so a rejected token produces neither
            // a request nor a loading indicator.
            attachedView.showLoading();
            assert token != null;
            // Only the address's project ID is used from fetchAddress. The literal "6" matches the
            // one ClothesOrderPresenter sends when creating an order.
            addApiSubScribe(
                    ServiceFactory.getGoodsService().getCategory(token, fetchAddress.getProjects_id(), "6"),
                    new ResponseSubscriber<GoodsCategoryRes>() {
                        @Override
                        protected void requestSuccess(@NonNull GoodsCategoryRes result) {
                            List<GoodsCategory> list = result.getData();
                            // An empty list is still delivered to the view. Only a null list is
                            // treated as a server error, logged under the "HttpManager" tag and
                            // shown as a toast.
                            if (list != null) {
                                attachedView.onRequestCategorySuccess(list);
                            } else {
                                MakeLog.create(MakeLog.LOG_ERROR, "HttpManager", "getCategory", "list is null", "category list is null");
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("HttpManager", "getCategory", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }
}
