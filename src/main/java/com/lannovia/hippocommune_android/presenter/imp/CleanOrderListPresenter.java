/*
 * Loads pages of room-cleaning orders and changes an order's status for an ICleanOrderListView.
 * getCleanOrderList pages by cursor. An empty lastID requests the first page, and each response's
 * Lastid is handed to the view together with its page. changeStatus is independent of paging and
 * only reports success to the view. Both methods read the token from AppCacheModel and do nothing
 * when checkToken rejects it. Failures are logged and shown as a toast carrying the server's
 * message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICleanOrderListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * Describe: 房间清洁 订单列表 的Presenter.
 */

public class CleanOrderListPresenter extends BasePresenter<ICleanOrderListView> {
    private static final String TAG = "CleanOrderListPresenter";

    public CleanOrderListPresenter(ICleanOrderListView view) {
        attachView(view);
    }


    /**
     * 获取房间清洁预约的订单列表
     */
    public void getCleanOrderList(@NonNull String status, final String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // The assert is evaluated only when assertions are enabled, so it is not a null guard
            // when they are disabled.
            assert token != null;
            // No showLoading here. requestComplete reports to the view through onComplete rather
            // than closeLoading, which is the pair changeStatus uses.
            addApiSubScribe(
                    ServiceFactory.getGoodsService().getCleanOrderList(token, status, lastID, null),
                    new ResponseSubscriber<CleanOrderRes>() {
                        @Override
                        protected void requestSuccess(CleanOrderRes result) {
                            List<CleanOrder> cleanOrderList = result.getData();
                            // A null data list shows the server-error toast and reaches no view
                            // callback. An empty list is still a valid result and is handled
                            // below.
                            if (cleanOrderList != null) {
                                // The callback is chosen by cursor and size. With lastID null or
                                // "", the request is a refresh, so even an empty list goes to
                                // onRefreshData. With lastID "12" and zero items, onNoMoreData is
                                // called. With lastID "12" and some items, they go to onUpdateData
                                // along with the new Lastid.
                                if (TextUtils.isEmpty(lastID)) {
                                    attachedView.onRefreshData(cleanOrderList, result.getLastid());
                                } else {
                                    if (cleanOrderList.size() > 0) {
                                        attachedView.onUpdateData(cleanOrderList, result.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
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
                            failLog(TAG, "getCleanOrderList", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    /**
     * 修改预约状态.
     */
    public void changeStatus(@NonNull String orderID, @NonNull String status, String reason) {
        String toke = AppCacheModel.getValue("token");
        if (checkToken(toke)) {
            assert toke != null;
            // Unlike the list request, this one shows the loading indicator, and requestComplete
            // closes it.
            attachedView.showLoading();
            addApiSubScribe(
                    ServiceFactory.getGoodsService().changeCleanOrderStatus(toke, orderID, status, reason),
                    new ResponseSubscriber<BaseResponse>() {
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
