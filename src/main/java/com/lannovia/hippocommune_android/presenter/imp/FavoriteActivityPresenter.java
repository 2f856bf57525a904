/*
 * Pages through the user's favorite activities using a lastID cursor and feeds the
 * favorite-activity view. The request runs only when checkToken accepts the cached token. The
 * view's load state is ended through onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteActivityView;

import java.util.List;

public class FavoriteActivityPresenter extends BasePresenter<IFavoriteActivityView>{

    public FavoriteActivityPresenter(IFavoriteActivityView view) {
        attachView(view);
    }

    public void getFavoriteActivityList( @Nullable final String lastID){
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Sends the fixed code "2" with the cursor. A null cursor asks for the first page.
            addApiSubScribe(ServiceFactory.getMineService().getFavoriteActivity(token, "2", lastID),
                    new ResponseSubscriber<ActivityListRes>() {
                        @Override
                        protected void requestSuccess(ActivityListRes result) {
                            List<ActivityX> dataList = result.getData();
                            if (dataList != null) {
                                // TextUtils.isEmpty treats null and "" as a first page, which
                                // always refreshes, even when it is empty. A cursor of "  " counts
                                // as a later page, where an empty result means no more data.
                                if (TextUtils.isEmpty(lastID)) {
                                    attachedView.onRefreshData(dataList, result.getLastid());
                                } else {
                                    if (dataList.size() > 0) {
                                        attachedView.onUpdateData(dataList, result.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            // Ends the view's refresh or load-more state.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are only logged, and a null list is ignored, so in either
                            // case the view keeps its current rows.
                            failLog("FavoriteModelPresenter", "getFavoriteModelList", responseCode, responseMessage);
                        }
                    });
        }
    }
}
