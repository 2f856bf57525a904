/*
 * Loads the manager message list page by page: getMessageList sends a count and the last seen ID.
 * The result goes to a refresh, append or no-more-data callback on the view depending on whether
 * lastID was blank.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class ManagerMessagePresenter extends BasePresenter<IListView<ManagerMessageRes.ManagerMessage>> {
    
    public ManagerMessagePresenter(IListView<ManagerMessageRes.ManagerMessage> managerMessageView) {
        attachView(managerMessageView);
    }

    /**
     * Both parameters may be null; a null or blank lastID marks a first page or refresh. No
     * request is made when checkToken rejects the token.
     */
    public void getMessageList(@Nullable String messageCount, @Nullable final String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        addApiSubScribe(ServiceFactory.getMineService().getMessageList(token, messageCount, lastID),
                new ResponseSubscriber<ManagerMessageRes>() {
            @Override
            protected void requestSuccess(ManagerMessageRes result) {
                List<ManagerMessageRes.ManagerMessage> dataList = result.getData();
                // A null list triggers none of the data callbacks below.
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // Example: lastID "" with 10 items calls onRefreshData with the server's
                        // lastid, while lastID "42" with 10 items calls onUpdateData.
                        if (lastID == null || lastID.trim().length() <= 0)
                            attachedView.onRefreshData(dataList, result.getLastid());
                        else
                            attachedView.onUpdateData(dataList, result.getLastid());
                    } else {
                        // An empty page counts as a refresh when lastID is null or blank; any other
                        // lastID reports no more data.
                        if (lastID == null || lastID.trim().length() <= 0)
                            attachedView.onRefreshData(dataList, null);
                        else
                            attachedView.onNoMoreData();
                    }
                }
            }

            @Override
            protected void requestComplete() {
                // onComplete comes from requestComplete, so the view can end its loading state
                // whichever branch above ran.
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ManagerMessagePresenter", "getMessageList", responseCode, responseMessage);
            }
        });
    }
}
