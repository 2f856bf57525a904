/*
 * Loads unlock records one page at a time into an IListView. unlockRecord sends the page number as
 * a string using the token from AppCacheModel. On success it chooses between replacing, appending
 * or signalling the end of the list from the page number and the result size. requestComplete
 * calls onComplete, and a failure is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

/**
 * des:开锁记录
 */
public class UnlockRecordListPresenter extends BasePresenter<IListView<UnlockRecordListRes.DataBean>> {

    public UnlockRecordListPresenter(IListView<UnlockRecordListRes.DataBean> view) {
        attachView(view);
    }

    /**
     * pages is turned into a string for the service, so 2 becomes "2". Any value of 1 or less is
     * treated as a first load.
     */
    public void unlockRecord(int pages) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getLockService().unlockRecord(token, pages + ""),
                new ResponseSubscriber<UnlockRecordListRes>() {
                    @Override
                    protected void requestSuccess(UnlockRecordListRes data) {
                        // For example, pages 1 with four records calls onRefreshData with four.
                        // Pages 3 with two records calls onUpdateData with two, and pages 3 with
                        // none calls onNoMoreData. An empty first page still goes to
                        // onRefreshData, so the view clears rather than signals the end.
                        if (pages > 1) {
                            if (data.getData().size() > 0) {
                                attachedView.onUpdateData(data.getData(), null);
                            } else {
                                attachedView.onNoMoreData();
                            }
                        } else {
                            attachedView.onRefreshData(data.getData(), null);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String errorCode, String msg) {
                        // No view callback is made on failure, so the view relies on onComplete to
                        // end its loading state.
                        failLog("UnlockRecordListPresenter", "unlockRecord", errorCode, msg);
                    }
                });
    }
}
