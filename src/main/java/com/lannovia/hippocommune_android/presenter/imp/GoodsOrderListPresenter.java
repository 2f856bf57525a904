/*
 * Drives a paged goods-order list view: it fetches pages of orders and changes one order's status.
 * Both methods read the cached "token", continue only when checkToken accepts it, and subscribe to
 * a goods-service request whose callbacks report to IGoodsOrderListView. Paging is keyed on
 * lastID: an empty lastID asks for the first page, and the lastid the server returns is handed to
 * the view for its next call. Status changes echo back the list position so the view can update or
 * remove that row.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsOrderListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class GoodsOrderListPresenter extends BasePresenter<IGoodsOrderListView> {

    /**
     * Tag passed to failLog and MakeLog so this class's messages can be told apart.
     */
    private static final String TAG = "GoodsOrderListPresenter";

    public GoodsOrderListPresenter(IGoodsOrderListView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取商品订单列表
     *
     * @param type   配套类型
     * @param status 订单状态
     * @param lastID 最后一条商品订单id
     */
    public void getGoodsOrderList(@NonNull String type, @NonNull String status, String lastID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // No loading indicator is shown for list loads; the view's onComplete in
            // requestComplete is the only end-of-request signal. The fifth service argument is
            // passed as null.
            addApiSubScribe(ServiceFactory.getGoodsService().getOrderList(token, type, status, lastID, null), new ResponseSubscriber<GoodsOrderListRes>() {
                @Override
                protected void requestSuccess(GoodsOrderListRes result) {
                    List<GoodsOrder> goodsOrderList = result.getData();
                    if (goodsOrderList != null) {
                        int size = goodsOrderList.size();
                        // TextUtils.isEmpty treats null and "" alike, so both mean a refresh.
                        // Example: lastID "57" with 3 items calls onUpdateData, and lastID "57"
                        // with 0 items calls onNoMoreData. lastID null calls onRefreshData even
                        // with an empty list, so the view always receives the first page.
                        if (!TextUtils.isEmpty(lastID)) {//更新数据
                            if (size > 0) {
                                attachedView.onUpdateData(goodsOrderList, result.getLastid());
                            } else {
                                attachedView.onNoMoreData();
                            }
                        } else {//刷新数据
                            attachedView.onRefreshData(goodsOrderList, result.getLastid());
                        }
                    } else {
                        // A null list is only logged; the view gets no data callback but still
                        // gets onComplete.
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "getGoodsOrderList", "null", "data is null");
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }

                @Override
                protected void requestFail(String code, String message) {
                    failLog(TAG, "getGoodsOrderList", code, message);
                    MakeToast.create(PandaApp.getAppContext(), message);
                }
            });
        }
    }

    /**
     * 修改状态
     *
     * @param position 修改项目索引
     * @param status   订单状态 1 删除, 2 取消 ,3 退款
     * @param orderID  订单id
     * @param reason   原因
     */
    public void changeOrderStatus(int position, @NonNull String orderID, @NonNull String status, String reason) {
        // position is never sent to the server; the subscriber captures it and passes it back in
        // every success callback so the view knows which row the result belongs to.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, orderID, status, reason),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse result) {
                            // Values outside "1" to "3" fall to the default branch, which passes
                            // the server's success message to onChangeStatusSuccess for that row.
                            switch (status) {
                                case "1"://删除
                                    attachedView.onOrderDelete(position);
                                    break;
                                case "2"://取消
                                    attachedView.onChangeStatusConfirm(position, PandaApp.getAppContext().getString(R.string.text_dialog_title_cancel_order));
                                    break;
                                case "3"://退款
                                    attachedView.onChangeStatusConfirm(position, PandaApp.getAppContext().getString(R.string.text_dialog_title_return_money));
                                    break;
                                default:
                                    attachedView.onChangeStatusSuccess(position, result.getSussmsg());
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String message) {
                            failLog(TAG, "changeOrderStatus", code, message);
                            MakeToast.create(PandaApp.getAppContext(), message);
                        }
                    });
        }
    }
}
