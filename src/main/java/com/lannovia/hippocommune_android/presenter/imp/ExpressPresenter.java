/*
 * Loads the express list by page number, without a token, and drives a generic list view. Page 1
 * or lower replaces the rows; a higher page appends its items, or signals the end when it comes
 * back empty.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class ExpressPresenter extends BasePresenter<IListView<ExpressRes.DataBean>> {
    public ExpressPresenter(IListView<ExpressRes.DataBean> view) {
        attachView(view);
    }

    public void express(final int page) {
        // The page number goes to the service as a string, so page 2 is sent as "2".
        addApiSubScribe(ServiceFactory.getFunctionService().express(page + ""), new ResponseSubscriber<ExpressRes>() {
            @Override
            protected void requestSuccess(ExpressRes expressRes) {
                List<ExpressRes.DataBean> data = expressRes.getData();
                if (data != null) {
                    // With page 3, a non-empty page is appended and an empty page ends paging.
                    // With page 1, even an empty result replaces the rows. Null data is ignored.
                    if (page > 1) {
                        if (data.size() > 0) {
                            attachedView.onUpdateData(data, null);
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        attachedView.onRefreshData(data, null);
                    }
                }

            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                // Failures are only logged.
                failLog("ExpressPresenter", "express", responseCode, responseMessage);
            }
        });
    }
}
