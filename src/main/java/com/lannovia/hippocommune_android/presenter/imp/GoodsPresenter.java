/*
 * Loads the goods categories and advertisements for one project so an IGoodsView can show them.
 * getCategory reads the cached "token" and continues only when checkToken accepts it. It then
 * shows loading and requests the categories for the given type and for the project id taken from
 * the FetchAddress. The view receives both lists on success, the loading indicator closes in
 * requestComplete, and failures are logged and toasted.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 描述：商品
 */
public class GoodsPresenter extends BasePresenter<IGoodsView> {

    private static final String TAG = "GoodsPresenter";

    public GoodsPresenter(IGoodsView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取商品分类
     *
     * @param type    分类
     * @param address 项目信息
     */
    public void getCategory(@NonNull FetchAddress address, @NonNull String type) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            assert token != null;
            // Only the address's project id is sent; no other field of FetchAddress is used here.
            addApiSubScribe(ServiceFactory.getGoodsService()
                    .getCategory(token, address.getProjects_id(), type), new ResponseSubscriber<GoodsCategoryRes>() {
                @Override
                protected void requestSuccess(@NonNull GoodsCategoryRes result) {
                    List<GoodsCategory> goodsCategoryList = result.getData();
                    // The ads list is passed on as received, so the view must accept a null ads
                    // list; only a null category list is treated as an error.
                    List<GoodsAds> goodsAdsList = result.getAdvs();
                    if (goodsCategoryList != null) {
                        attachedView.onRequestCategorySuccess(goodsCategoryList, goodsAdsList);
                    } else {
                        // A null category list counts as a server error: it is logged and toasted,
                        // and the view gets no success callback.
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "getCategory", "list is null", "category list is null");
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String message) {
                    failLog(TAG, "getCategory", code, message);
                    MakeToast.create(PandaApp.getAppContext(), message);
                }
            });
        }
    }
}
