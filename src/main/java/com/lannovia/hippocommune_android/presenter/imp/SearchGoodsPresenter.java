/*
 * Backs a goods search screen with three sources: a local search history kept by
 * SearchHistoryModel, a server list of hot searches, and a paged search by name. History is
 * written with the current time and read back capped at HISTORY_MAX entries. The same cap is sent
 * as the size of the hot-search request. The network calls read the cached token and proceed only
 * when checkToken accepts it; on failure they both log and toast the server message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.SearchHistoryModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISearchGoodsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsPresenter extends BasePresenter<ISearchGoodsView> {

    private static final String TAG = "SearchGoodsPresenter";
    /**
     * Upper bound both for the local history entries returned and for the hot searches requested
     * from the server.
     */
    public static final int HISTORY_MAX = 15;

    public SearchGoodsPresenter(ISearchGoodsView attachedView) {
        attachView(attachedView);
    }

    public void putHistory(String text) {
        // Stamps the entry with the current wall-clock time in milliseconds. How repeated text is
        // stored is left to updateHistory.
        long current = System.currentTimeMillis();
        SearchHistoryModel.updateHistory(text, current);
    }

    /**
     * Copies at most HISTORY_MAX entries, in the order SearchHistoryModel returns them. With 20
     * stored, the first 15 come back; with 3 stored, all 3 come back. A null from the model yields
     * an empty list, so the result is never null.
     */
    public @NonNull
    List<String> getHistory() {
        List<String> queryResult = new ArrayList<>();
        List<String> queryList = SearchHistoryModel.getHistory();
        if (queryList != null) {
            for (int i = 0; i < HISTORY_MAX && i < queryList.size(); i ++) {
                queryResult.add(queryList.get(i));
            }
        }
        return queryResult;
    }

    public void clearHistory() {
        SearchHistoryModel.clearHistory();
    }

    public void getHotHistory(@NonNull String projectID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // The limit travels as a string, so the request carries "15".
            addApiSubScribe(ServiceFactory.getGoodsService().getHotHistory(token, projectID, String.valueOf(HISTORY_MAX)),
                    new ResponseSubscriber<HotHistoryRes>() {
                        @Override
                        protected void requestSuccess(HotHistoryRes hotHistoryRes) {
                            List<HotHistory> mList = hotHistoryRes.getData();
                            // A null list is shown to the user as a generic server-error toast,
                            // and the view's hot list is left untouched.
                            if (mList != null) {
                                attachedView.onGetHotHistorySuccess(mList);
                            } else {
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getHotHistory", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    public void searchGoodsByName(@NonNull String projectID, @NonNull String searchText, String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getGoodsService().searchGoods(token, projectID, searchText, lastID, null),
                    new ResponseSubscriber<GoodsListRes>() {
                        @Override
                        protected void requestSuccess(GoodsListRes goodsListRes) {
                            List<Goods> mList = goodsListRes.getData();
                            if (mList != null) {
                                // This search follows the same paging rule. An empty lastID
                                // refreshes the results. A non-empty lastID appends the page, or
                                // reports onNoMoreData when the page is empty.
                                if (TextUtils.isEmpty(lastID)) {
                                    attachedView.onRefreshData(mList, goodsListRes.getLastid());
                                } else {
                                    if (mList.size() > 0) {
                                        attachedView.onUpdateData(mList, goodsListRes.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "searchGoodsByName", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }
}
