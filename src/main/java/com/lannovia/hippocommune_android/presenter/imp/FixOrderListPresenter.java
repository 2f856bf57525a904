/*
 * Lists repair appointment orders filtered by status, with last-ID paging, and changes an order's
 * status, both for the user cached in AppCacheModel. Both methods skip the request entirely when
 * checkToken rejects the token. The list path reports through onRefreshData, onUpdateData or
 * onNoMoreData and then onComplete. The status change is wrapped in showLoading and closeLoading
 * and ends in onChangeStatusSuccess. Server failures are logged under TAG and shown as a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFixOrderListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 维修预约单
 */
public class FixOrderListPresenter extends BasePresenter<IFixOrderListView> {

    /**
     * This is the shared tag, so failLog calls from both methods are grouped under one name.
     */
    private static final String TAG = "FixOrderListPresenter";

    public FixOrderListPresenter(IFixOrderListView view) {
        attachView(view);
    }

    public void getFixOrderList(@NonNull String status, String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // status is passed to the service as the filter, and a null or empty lastID asks for
            // the first page. The fourth argument is always null here.
            addApiSubScribe(ServiceFactory.getGoodsService().getFixOrderList(token, status, lastID, null), new ResponseSubscriber<FixOrderRes>() {
                @Override
                protected void requestSuccess(FixOrderRes fixOrderRes) {
                    List<FixOrder> fixOrderList = fixOrderRes.getData();
                    // A response with no data list shows the server-error toast instead of being
                    // treated as an empty page, so onNoMoreData is not called in that case.
                    if (fixOrderList != null) {
                        // Worked case: lastID "" with two orders calls onRefreshData. lastID "17"
                        // with two orders calls onUpdateData, and lastID "17" with an empty list
                        // calls onNoMoreData.
                        if (TextUtils.isEmpty(lastID)) {
                            attachedView.onRefreshData(fixOrderList, fixOrderRes.getLastid());
                        } else if (fixOrderList.size() > 0) {
                            attachedView.onUpdateData(fixOrderList, fixOrderRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "getFixOrderList", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }

    /**
     * remark may be null and is forwarded unchanged. The view hears only onChangeStatusSuccess,
     * and no updated order is passed back to it.
     */
    public void changeStatus(@NonNull String orderID, @NonNull String status, String remark) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().changeFixOrderStatus(token, orderID, status, remark), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.onChangeStatusSuccess();
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "changeStatus", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        }
    }
}
