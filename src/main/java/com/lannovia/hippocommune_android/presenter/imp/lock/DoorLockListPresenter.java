/*
 * Fetches the list of door locks for the current user and passes it to an ISimpleListView.
 * doorLockList reads the token from AppCacheModel and calls the lock service. On success it
 * unwraps the response to its data list for getListInfo, and onComplete is called from
 * requestComplete. There is no paging: each call loads the whole list.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

/**
 * des:门锁列表请求 接口
 */
public class DoorLockListPresenter extends BasePresenter<ISimpleListView<List<DoorLockListRes.DataBean>>> {
    public DoorLockListPresenter(ISimpleListView<List<DoorLockListRes.DataBean>> view) {
        attachView(view);
    }

    public void doorLockList() {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().doorLockList(token),
                new ResponseSubscriber<DoorLockListRes>() {
                    @Override
                    protected void requestSuccess(DoorLockListRes data) {
                        // Only the inner list from getData is handed over, not the response
                        // wrapper. An empty list is passed on as it is, with no special callback.
                        attachedView.getListInfo(data.getData());
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // On failure only the log is written; the view gets no error callback from
                        // this method.
                        failLog("DoorLockListPresenter", "doorLockList", errorCode, msg);
                    }
                });
    }

}
