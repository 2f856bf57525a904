/*
 * Generic paginated list loader: a subclass supplies the request Observable through getService,
 * and this class routes the resulting page to an IListView. getDataList runs only when checkToken
 * accepts the cached token, and an empty lastID marks the first page. Failures are only logged,
 * and requestComplete calls onComplete. The class is marked deprecated.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

import rx.Observable;

@Deprecated
public abstract class ListPresenter<T> extends BasePresenter<IListView<T>> {

    private static final String TAG = "ListPresenter<T>";

    public ListPresenter(IListView<T> listView) {
        attachView(listView);
    }

    public void getDataList(String pageSize, final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(getService(token, pageSize, lastID), new ResponseSubscriber<ListRes<T>>() {
                @Override
                protected void requestSuccess(ListRes<T> tListRes) {
                    List<T> dataList = tListRes.getData();
                    if (dataList != null) {
                        // Four cases: empty lastID with items refreshes with the server lastid; a
                        // non-empty lastID with items appends; an empty lastID with no items
                        // refreshes with the empty list and a null lastid; a non-empty lastID with
                        // no items calls onNoMoreData. A null list makes no call.
                        if (dataList.size() > 0) {
                            if (TextUtils.isEmpty(lastID)) {
                                attachedView.onRefreshData(dataList, tListRes.getLastid());
                            } else {
                                attachedView.onUpdateData(dataList, tListRes.getLastid());
                            }
                        } else {
                            if (TextUtils.isEmpty(lastID)) {
                                attachedView.onRefreshData(dataList, null);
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
                    failLog(TAG, "getDataList", responseCode, responseMessage);
                }
            });
        }
    }

    /**
     * Called on each getDataList with the cached token and with the page size and cursor as given;
     * it must return the request for that one page.
     */
    protected abstract Observable<ListRes<T>> getService(String token, String pageSize, String lastID);
}
