/*
 * Fetches a page of goods for a project, type and category and hands it to an IListView, paging by
 * lastID. Results reach the view through onRefreshData, onUpdateData or onNoMoreData. A null data
 * list is treated as a server error, producing a log entry and a toast. onComplete is sent from
 * requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class WashClothesListPresenter extends BasePresenter<IListView<Goods>> {

    private static final String TAG = "GoodsListPresenter";

    public WashClothesListPresenter(IListView<Goods> iListView) {
        attachView(iListView);
    }

    public void getGoodsList(@NonNull String projectsID, @NonNull String type, @NonNull String categoryID, final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;

            addApiSubScribe(ServiceFactory.getGoodsService().getGoodList(token, projectsID, type, categoryID, lastID, null), new ResponseSubscriber<GoodsListRes>() {
                @Override
                protected void requestSuccess(@NonNull GoodsListRes goodsRes) {
                    List<Goods> goodsList = goodsRes.getData();
                    if (goodsList != null) {
                        int size = goodsList.size();

                        // An empty lastID always goes to onRefreshData, even with zero items. With
                        // a lastID, a non-empty page is appended and an empty page reports no more
                        // data. For example, lastID "" with 0 goods calls onRefreshData with the
                        // empty list, while lastID "12" with 0 goods calls onNoMoreData.
                        if (TextUtils.isEmpty(lastID)) {
                            attachedView.onRefreshData(goodsList, goodsRes.getLastid());
                        } else if (size > 0) {
                            attachedView.onUpdateData(goodsList, goodsRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }

                @Override
                protected void requestFail(String code, String message) {
                    // A failure is both logged and shown to the user as the server's message.
                    failLog(TAG, "getGoodsList", code, message);
                    MakeToast.create(PandaApp.getAppContext(), message);
                }
            });
        }
    }
}
