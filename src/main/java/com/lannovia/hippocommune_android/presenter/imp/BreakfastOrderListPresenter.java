/*
 * Pages through the user's breakfast orders and changes the status of the order at a given list
 * position. Paging runs on lastID: an empty lastID reloads from the start, a non-empty one loads
 * more, and the server's lastid is passed to the view for its next call. Requests are skipped when
 * checkToken rejects the cached token. The list request shows no loading indicator and ends with
 * the view's onComplete, while status changes show and close loading.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class BreakfastOrderListPresenter extends BasePresenter<IBreakfastOrderListView> {
    private static final String TAG = "BreakfastOrderListPresenter";

    public BreakfastOrderListPresenter(IBreakfastOrderListView mView) {
        attachView(mView);
    }

    /**
     * 获取订单数据
     */
    public void getBreakfastOrderList(@NonNull String type,
                             @NonNull String status,
                             final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // The final argument is always null here and is passed through to the service
            // unchanged.
            addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastList(token, type, status, lastID, null),
                    new ResponseSubscriber<BreakfastOrderListRes>() {
                        @Override
                        protected void requestSuccess(BreakfastOrderListRes result) {
                            List<BreakfastOrder> goodsOrderList = result.getData();
                            if (goodsOrderList != null) {
                                int size = goodsOrderList.size();
                                // Example: a first call with lastID null gives onRefreshData even
                                // when the list is empty; a later call with a non-empty lastID and
                                // zero items gives onNoMoreData instead.
                                if (!TextUtils.isEmpty(lastID)) {
                                    if (size > 0) {
                                        attachedView.onUpdateData(goodsOrderList, result.getLastid());
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                } else {
                                    attachedView.onRefreshData(goodsOrderList, result.getLastid());
                                }
                            } else {
                                // Null data is only logged; onComplete still runs below, so the
                                // view leaves its refresh state without new rows.
                                MakeLog.create(MakeLog.LOG_ERROR, TAG, "getBreakfastOrderList", "null", "data is null");
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            // onComplete runs after both success and failure, letting the view
                            // stop its refresh or load-more state.
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            failLog(TAG, "getBreakfastOrderList", code, msg);
                            MakeToast.create(PandaApp.getAppContext(), msg);
                        }
                    });
        }
    }


    /**
     * 状态修改:   1 删除订单   2 取消订单   3 申请退款
     */
    public void changeOrderStatus(final int position,
                                  @NonNull String orderID,
                                  @NonNull final String status,
                                  String message) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, orderID, status, message),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse response) {
                            // Status "1" removes the row through onOrderDelete; every other
                            // status, including cancel and refund, gets the server's success
                            // message for that row.
                            if ("1".equals(status)) {
                                attachedView.onOrderDelete(position);
                            } else {
                                attachedView.onChangeStatusSuccess(position, response.getSussmsg());
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            failLog(TAG, "changeOrderStatus", code, msg);
                            MakeToast.create(PandaApp.getAppContext(), msg);
                        }
                    });
        }
    }

}
