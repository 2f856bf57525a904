/*
 * Loads the details of one of the user's activities: getActivityDetails shows a loader and fetches
 * the details with the session token. It then gives them to the view, or shows a server-error
 * toast when the response has no data.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMyActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class MyActivityDetailsPresenter extends BasePresenter<IMyActivityDetailsView> {
    /**
     * This tag differs from the class name, and failLog entries from here appear under it.
     */
    private static final String TAG = "ActivityDetailsPresenter";

    public MyActivityDetailsPresenter(IMyActivityDetailsView activityDetailsView) {
        attachView(activityDetailsView);
    }

    public void getActivityDetails(@NonNull String activityID) {
        String token = AppCacheModel.getValue("token");
        // No checkToken guard is applied; the loader shown here is closed in requestComplete.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().getMyActivityDetails(token, activityID),
                new ResponseSubscriber<MyActivityDetailsRes>() {
            @Override
            protected void requestSuccess(MyActivityDetailsRes result) {
                MyActivityDetails detailsBean = result.getData();
                if (detailsBean != null)
                    attachedView.onRequestActivityDetailsView(detailsBean);
                else
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getActivityDetails", responseCode, responseMessage);
                // Besides logging, the server's message is shown to the user as a toast.
                MakeToast.create(PandaApp.getAppContext(), responseMessage);
            }
        });
    }
}
