/*
 * Loads pages of goods for a project, classify and category, and tells IGoodsListView whether a
 * result replaces the list, extends it or ends paging. lastID drives this: an empty lastID marks a
 * first load, and a non-empty one marks a follow-up page. Each response's lastid goes to the view
 * along with its items, and any description text is forwarded on its own.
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
import com.lannovia.hippocommune_android.ui.IGoodsListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<IGoodsListView> {

    private static final String TAG = "GoodsListPresenter";

    public GoodsListPresenter(IGoodsListView goodsListView) {
        attachView(goodsListView);
    }

    /**
     * No loading indicator is shown; the view's onComplete, called from requestComplete, marks the
     * end of the request instead.
     */
    public void getGoodsList( @NonNull String projectsID, @NonNull String classifyID, @NonNull String categoryID, final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            addApiSubScribe(ServiceFactory.getGoodsService().getGoodList(token, projectsID, classifyID, categoryID,
                    lastID, null), new ResponseSubscriber<GoodsListRes>() {
                @Override
                protected void requestSuccess( @NonNull GoodsListRes goodsListRes) {
                    List<Goods> goodsList = goodsListRes.getData();
                    if (goodsList != null) {
                        int size = goodsList.size();
                        // A first load always refreshes, even with zero items, so an empty
                        // category clears the list instead of reporting no more data.
                        if (TextUtils.isEmpty(lastID)) {
                            attachedView.onRefreshData(goodsList, goodsListRes.getLastid());
                        } else if (size > 0) {
                            attachedView.onUpdateData(goodsList, goodsListRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        // Null data is treated as a server error: it is logged and toasted, and no
                        // list callback is made.
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }
                    // The description is checked separately from the data, so it can update even
                    // when the data was null.
                    String desc = goodsListRes.getDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        attachedView.onUpdateDescription(goodsListRes.getDesc());
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    // A failure is logged and the server message is toasted, and the list is left
                    // as it was.
                    failLog(TAG, "getGoodsList", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }
}
