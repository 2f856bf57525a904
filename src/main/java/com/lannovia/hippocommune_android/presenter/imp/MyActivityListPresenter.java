/*
 * Pages through the user's activities: getActivityList requests the page after lastID and sends
 * the result to a refresh, append or no-more-data callback on the view. Failures are logged and
 * shown as a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class MyActivityListPresenter extends BasePresenter<IListView<ActivityX>> {
    private static final String TAG = "MyActivityListPresenter";

    public MyActivityListPresenter(IListView<ActivityX> listView) {
        attachView(listView);
    }

    /**
     * A null or empty lastID asks for the first page; nothing is sent when checkToken rejects the
     * token.
     */
    public void getActivityList(final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token))
            return;

        assert token != null;
        addApiSubScribe(ServiceFactory.getPandaCircleService().getMyActivity(token, lastID, null),
                new ResponseSubscriber<ActivityListRes>() {
            @Override
            protected void requestSuccess(ActivityListRes result) {
                List<ActivityX> activityList = result.getData();
                if (activityList != null) {
                    // Any first-page result refreshes, even an empty one, while an empty later
                    // page reports no more data: lastID "7" with zero items calls onNoMoreData.
                    // TextUtils.isEmpty does not trim, so " " counts as a later page.
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(activityList, result.getLastid());
                    } else if (activityList.size() > 0) {
                        attachedView.onUpdateData(activityList, result.getLastid());
                    } else {
                        attachedView.onNoMoreData();
                    }
                }
            }

            @Override
            protected void requestComplete() {
                // onComplete runs from requestComplete so the view can end its loading state after
                // any of the branches above.
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getActivityList", responseCode, responseMessage);
                MakeToast.create(PandaApp.getAppContext(), responseMessage);
            }
        });
    }
}
