/*
 * Loads the breakfast categories for this week and next week, plus ads, for the project of the
 * chosen pickup address. The TYPE_BREAKFAST constant defined here is reused by the order presenter
 * for its pickup-time and create-order requests. The view gets the data only when both week lists
 * are present; otherwise an error is logged and a server-error toast is shown, and loading is
 * closed in requestComplete either way.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class BreakfastPresenter extends BasePresenter<IBreakfastView> {
    private static final String TAG = "BreakfastPresenter";

    /**
     * The goods type "4" sent with breakfast category, pickup-time and create-order requests.
     */
    public static final String TYPE_BREAKFAST = "4";

    public BreakfastPresenter(IBreakfastView mView) {
        attachView(mView);
    }


    /**
     * 商品幻灯类别
     */
    public void getCategory(@NonNull FetchAddress address) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            assert token != null;

            // Only the address's project id is sent; the rest of the FetchAddress is not used.
            addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastCategory(token, address.getProjects_id(),
                    TYPE_BREAKFAST), new ResponseSubscriber<BreakfastRes >() {
                @Override
                protected void requestSuccess(BreakfastRes result) {
                    // When getData() is null, both week lists are treated as missing.
                    List<GoodsCategory> weekList = result.getData() == null ? null : result.getData().getThis_week();
                    List<GoodsCategory> nextWeekList = result.getData() == null ? null : result.getData().getNext_week();
                    List<GoodsAds> ads = result.getAdvs();
                    // Example: this week's list present but next week's null means the view is not
                    // called, and an error log and toast follow; ads are not checked and may reach
                    // the view as null.
                    if (weekList != null && nextWeekList != null) {
                        attachedView.onRequestCategorySuccess(weekList, nextWeekList, ads);
                    } else {
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "getCategory", "list is null", "category list is null");
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String msg) {
                    // The server's message is shown to the user as is.
                    failLog(TAG, "getCategory", code, msg);
                    MakeToast.create(PandaApp.getAppContext(), msg);
                }
            });
        }
    }

}
