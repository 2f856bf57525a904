/*
 * Loads the activity list page by page using a cursor. An empty lastID asks for the first page and
 * replaces the view's list; a non-empty one asks for the next page and appends. Each response's
 * lastid is handed to the view, which passes it back as lastID on the following call. No token or
 * loading indicator is used; the view's onComplete is signalled from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 活动列表业务逻辑
 */

public class ActivityListPresenter extends BasePresenter<IListView<ActivityX>> {

    private static final String TAG = "ActivityListPresenter";

    public ActivityListPresenter(IListView<ActivityX> view) {
        attachView(view);
    }

    /**
     * 刷新列表
     *
     * @param lastID 分页对应的页
     */
    public void getActivityList(String lastID) {
        // The second argument of getActivityList is always null here, so only the cursor varies
        // between calls.
        addApiSubScribe(ServiceFactory.getPandaCircleService().getActivityList(lastID, null),
                new ResponseSubscriber<ActivityListRes>() {
            @Override
            protected void requestSuccess(ActivityListRes activityListRes) {
                List<ActivityX> activityList = activityListRes.getData();
                // When the data list is null, no data callback fires and the view only gets
                // onComplete.
                if (activityList != null) {
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(activityList, activityListRes.getLastid());
                    } else {
                        // An empty follow-up page means the end of the list, e.g. lastID "42" with
                        // zero items calls onNoMoreData; an empty first page still goes to
                        // onRefreshData and clears the list.
                        if (activityList.size() > 0)
                            attachedView.onUpdateData(activityList, activityListRes.getLastid());
                        else
                            attachedView.onNoMoreData();
                    }
                }
            }

            @Override
            protected void requestComplete() {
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
