/*
 * Loads the user's coupons, filtered by status and an optional type, ten at a time, and feeds each
 * page to an IListView of Coupons. A request goes out only when checkToken accepts the cached
 * token. An empty lastID means a fresh first page that replaces the list. A non-empty lastID
 * appends the next page, and the lastid in each response becomes the cursor for the following
 * call.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 我的优惠卷
 */
public class MyCouponsPresenter extends BasePresenter<IListView<Coupons>> {
    /**
     * Tag passed to failLog when the coupon request fails.
     */
    private static final String TAG = "MyCouponsPresenter";

    public MyCouponsPresenter(IListView<Coupons> view) {
        attachView(view);
    }

    /**
     * Page size sent as a string with every coupon request, so each page asks for at most ten
     * coupons.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * 获取我的优惠卷列表
     *
     * @param status 状态
     * @param type   类型
     * @param lastID 最后一个ID，为空时刷新列表
     */
    public void getMyCouponsList(@NonNull String status, @Nullable String type, String lastID) {
        String userToken = AppCacheModel.getValue("token");
        // If checkToken rejects the token, no request is made and the view gets no callback at
        // all.
        if (checkToken(userToken)) {
            addApiSubScribe(ServiceFactory.getCouponsService()
                    .getMyCoupons(userToken, status, type, PAGE_SIZE, lastID), new ResponseSubscriber<CouponsRes>() {
                @Override
                protected void requestSuccess(CouponsRes couponsRes) {
                    List<Coupons> dataList = couponsRes.getData();
                    // A null data list produces no list callback.
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // TextUtils.isEmpty treats only null and "" as empty. A
                            // whitespace-only lastID such as " " therefore takes the onUpdateData
                            // path here, whereas the trimmed checks in the other list presenters
                            // would refresh.
                            if (TextUtils.isEmpty(lastID)) {
                                attachedView.onRefreshData(dataList, couponsRes.getLastid());
                            } else {
                                attachedView.onUpdateData(dataList, couponsRes.getLastid());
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
                    // Failures are only logged; the view gets no error callback.
                    failLog(TAG, "getMyCouponsList", responseCode, responseMessage);
                }
            });
        }
    }

}
