/*
 * Fetches one laboratory's details by id and hands the resulting Laboratory object to the view.
 * The loading indicator is shown before the request and closed in requestComplete. A response
 * without data is only logged, and a failed request is logged and shown as a toast through the
 * application context. No token is read, so the request carries only the id.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ILaboratoryDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

public class LaboratoryDetailsPresenter extends BasePresenter<ILaboratoryDetailsView> {

    private static final String TAG = "LaboratoryDetailsPresenter";

    public LaboratoryDetailsPresenter(ILaboratoryDetailsView view) {
        super();
        attachView(view);
    }

    /**
     * id is marked non-null and is passed unchanged to getLaboratoryDetails.
     */
    public void getLaboratoryDetails(@NonNull String id) {
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getLaboratoryService().getLaboratoryDetails(id), new ResponseSubscriber<LaboratoryDetailsRes>() {
            @Override
            protected void requestSuccess(LaboratoryDetailsRes result) {
                Laboratory data = result.getData();
                if (data != null) {
                    attachedView.onLoadDetailsSuccess(data);
                } else {
                    // Missing data leaves the view without a details callback; the log entry is
                    // the only record of it.
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "getLaboratoryDetails", "data error", "date is empty");
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getLaboratoryDetails", responseCode, responseMessage);
                // The toast is built from the application context, not from the attached view, so
                // it does not call into the view.
                MakeToast.create(PandaApp.getAppContext(), responseMessage);
            }
        });
    }
}
