/*
 * Runs a paged goods search by name within a project and feeds the results to a generic list view.
 * An empty lastID means a fresh search, and a non-empty one asks for the page after that ID. The
 * lastid returned by the server goes back to the view, so the view can request the next page.
 * requestComplete reports onComplete, and a failure is logged and shown as a toast with the
 * server's message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class SearchGoodsListPresenter extends BasePresenter<IListView<Goods>> {

    private static final String TAG = "SearchGoodsListPresenter";

    public SearchGoodsListPresenter(IListView<Goods> attachedView) {
        attachView(attachedView);
    }

    public void searchGoodsByName(@NonNull String projectID, @NonNull String searchText, String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // The last argument to searchGoods is null in this search.
            addApiSubScribe(ServiceFactory.getGoodsService().searchGoods(token, projectID, searchText, lastID, null),
                    new ResponseSubscriber<GoodsListRes>() {
                        @Override
                        protected void requestSuccess(GoodsListRes goodsListRes) {
                            List<Goods> mList = goodsListRes.getData();
                            if (mList != null) {
                                // Paging rule: with lastID null or "", the list replaces the
                                // view's data even when it is empty. With lastID "42", three
                                // returned items are appended through onUpdateData, while zero
                                // items trigger onNoMoreData. A null list produces no view call at
                                // all.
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
