/*
 * Loads one goods order's details and changes that order's status for an IGoodsOrderDetailsView.
 * Both public methods follow the same steps. They read the cached "token" and continue only when
 * checkToken accepts it. They then show the view's loading indicator and register a goods-service
 * request through addApiSubScribe. Its ResponseSubscriber routes the outcome back to the view. The
 * loading indicator is closed in requestComplete, and failures are logged through failLog and
 * shown as a toast of the server message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsOrderDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class GoodsOrderDetailsPresenter extends BasePresenter<IGoodsOrderDetailsView> {

    public static final String TAG = "GoodsOrderDetailsPresenter";

    /**
     * Attaches the view at construction, so every later callback on attachedView targets this
     * view.
     */
    public GoodsOrderDetailsPresenter(IGoodsOrderDetailsView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取订单详情
     *
     * @param orderID 订单id
     */
    public void getGoodsOrderDetails(@NonNull String orderID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().getOrderDetails(token, orderID), new ResponseSubscriber<GoodsOrderDetailsRes>() {
                // A response whose data is null produces no view callback at all; the loading
                // indicator still closes in requestComplete.
                @Override
                protected void requestSuccess(GoodsOrderDetailsRes result) {
                    GoodsOrderDetails orderDetails = result.getData();
                    if (orderDetails != null) {
                        attachedView.onRequestGoodsOrderDetailsSuccess(orderDetails);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                // Failure does not call the view; it only logs with this class's TAG and toasts
                // the server message.
                @Override
                protected void requestFail(String code, String message) {
                    failLog(TAG, "getGoodsOrderDetails", code, message);
                    MakeToast.create(PandaApp.getAppContext(), message);
                }
            });
        }
    }

    /**
     * 修改状态
     *
     * @param status  订单状态 1 删除, 2 取消 ,3 退款
     * @param orderID 订单id
     * @param reason  原因
     */
    public void changeOrderStatus(@NonNull String orderID, @NonNull String status, String reason) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, orderID, status, reason), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse result) {
                    // The status that was sent decides the view callback. "1" calls onOrderDelete,
                    // and "2" and "3" pass a localized dialog title (cancel-order or return-money)
                    // to onChangeStatusConfirm. Any other value passes the server's success
                    // message from getSussmsg to onChangeStatusSuccess.
                    switch (status) {
                        case "1":
                            attachedView.onOrderDelete();
                            break;
                        case "2":
                            attachedView.onChangeStatusConfirm(PandaApp.getAppContext().getString(R.string.text_dialog_title_cancel_order));
                            break;
                        case "3":
                            attachedView.onChangeStatusConfirm(PandaApp.getAppContext().getString(R.string.text_dialog_title_return_money));
                            break;
                        default:
                            attachedView.onChangeStatusSuccess(result.getSussmsg());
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
