/*
 * Loads the dinner goods for a project and hands the view the list together with the response's
 * description text. The request runs only when checkToken accepts the cached token. It is
 * bracketed by showLoading and closeLoading. Missing data is logged and reported to the user as a
 * server error.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Dinner;
import com.lannovia.hippocommune_android.model.api.bean.goods.DinnerRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDinnerView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class DinnerPresenter extends BasePresenter<IDinnerView> {
    private static final String TAG = "DinnerPresenter";

    public DinnerPresenter(IDinnerView view) {
        attachView(view);
    }

    public void getDinner(@NonNull String projectID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Loading is shown here and hidden again in requestComplete.
            attachedView.showLoading();
            // Sends the project id with the fixed code "5".
            addApiSubScribe(ServiceFactory.getGoodsService().getDinner(token, projectID, "5"),
                    new ResponseSubscriber<DinnerRes>() {
                        @Override
                        protected void requestSuccess(DinnerRes dinnerRes) {
                            Dinner dinner = dinnerRes.getData();
                            // The view is updated only when both the dinner object and its single
                            // list are present. The return skips the error path below.
                            if (dinner != null){
                                List<Goods> dinnerList = dinner.getSingle();
                                if (dinnerList != null){
                                    // The description comes from the response envelope, not from
                                    // the dinner object.
                                    attachedView.onUpdateDinner(dinnerList, dinnerRes.getDesc());
                                    return;
                                }
                            }
                            // Reached when either the data or its single list is null. The problem
                            // is logged and then shown to the user as a server-error toast.
                            MakeLog.create(MakeLog.LOG_ERROR, TAG, "getDinner",
                                    "null", "data is null");
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);

                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged, with no toast.
                            failLog(TAG, "getDinner", responseCode, responseMessage);
                        }
                    });

        }
    }
}
