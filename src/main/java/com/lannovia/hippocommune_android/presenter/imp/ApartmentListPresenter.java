/*
 * Loads the project list using page numbers instead of a cursor. A request for page 1 or lower
 * replaces the view's list, and a higher page appends to it or reports that no more data is
 * available. Completion goes to the view's onComplete; failures are only reported through failLog.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 项目列表
 */

public class ApartmentListPresenter extends BasePresenter<IListView<ApartmentListInfo.DataBean>> {
    public ApartmentListPresenter(IListView<ApartmentListInfo.DataBean> view) {
        attachView(view);
    }

    public void getProjectsList(final int page, String limit, String is_best, String type) {
        // The page number is sent as a string, e.g. 2 becomes "2"; limit, is_best and type are
        // forwarded unchanged.
        addApiSubScribe(ServiceFactory.getHomeService().getProjectsList(page + "", limit, is_best, type),
                new ResponseSubscriber<ApartmentListInfo>() {
                    @Override
                    protected void requestSuccess(ApartmentListInfo apartmentListInfo) {
                        List<ApartmentListInfo.DataBean> data = apartmentListInfo.getData();
                        // Paging is by number, so the cursor argument to the view is always null,
                        // and any page at or below 1 counts as a refresh.
                        if (page > 1) {
                            if (data.size() > 0)
                                attachedView.onUpdateData(data, null);
                            else
                                attachedView.onNoMoreData();
                        } else {
                            attachedView.onRefreshData(data, null);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // failLog both logs and toasts the server message, so this is the only
                        // failure feedback the user gets.
                        failLog("ApartmentListPresenter", "getProjectsList", responseCode, responseMessage);
                    }
                });
    }
}
