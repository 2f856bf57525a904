/*
 * Submits a rating and a written remark for an order through the goods service. rating reads the
 * cached login token and stops if it is rejected. It then shows loading, sends type, order id,
 * score and content, and reports success to the view. A failure is logged and its server message
 * shown as a toast, and loading is closed in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IRatingView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class RatingPresenter extends BasePresenter<IRatingView> {

    private static final String TAG = "RatingPresenter";

    public RatingPresenter(IRatingView ratingView) {
        attachView(ratingView);
    }

    /**
     * score arrives as a String and is passed on unparsed; this method does no range or format
     * check on it.
     */
    public void rating(@NonNull final String type, @NonNull final String orderID, @NonNull String score, @NonNull final String content) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        assert token != null;
        // Loading opens only after the token check, so a rejected token returns with nothing
        // shown.
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().remarkOrder(token, type, orderID, score, content),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse remarkOrderRes) {
                        attachedView.onRatingSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "rating", responseCode, responseMessage);
                        MakeToast.create(PandaApp.getAppContext(), responseMessage);
                    }
                });
    }
}
