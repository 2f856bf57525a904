/*
 * Loads one breakfast order's details and changes that order's status, reading the token from
 * AppCacheModel each time. When checkToken rejects the token, no request is made and no loading
 * indicator is shown. Results go to the view through its callbacks, failures are logged and shown
 * as a toast with the server message, and the loading indicator is closed in each requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class BreakfastOrderDetailsPresenter extends BasePresenter<IBreakfastOrderDetailsView> {
    public static final String TAG = "GoodsOrderDetailsPresenter";

    public BreakfastOrderDetailsPresenter(IBreakfastOrderDetailsView mView) {
        attachView(mView);
    }

    /**
     * 获取订单详情
     */
    public void getBreakfastOrderDetails(@NonNull final String orderID) {
        String token = AppCacheModel.getValue("token");
        // checkToken comes from BasePresenter; a false result ends the method silently.
        if (checkToken(token)) {
            // Java assertions run only when enabled, so this line records that a passing
            // checkToken implies a non-null token rather than enforcing it.
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastDetails(token, orderID),
                    new ResponseSubscriber<BreakfastOrderDetailsRes>() {
                        @Override
                        protected void requestSuccess(BreakfastOrderDetailsRes result) {
                            BreakfastOrderDetails orderDetails = result.getData();
                            // With null data the view gets no details and no message; only the
                            // loading indicator is closed.
                            if (orderDetails != null) {
                                attachedView.onRequestBreakfastOrderDetailsSuccess(orderDetails);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            // Logged under the method name "getGoodsOrderDetails", which is the
                            // text to search for in the logs.
                            failLog(TAG, "getGoodsOrderDetails", code, msg);
                            MakeToast.create(PandaApp.getAppContext(), msg);
                        }
                    });
        }
    }


    /**
     * 状态修改:   1 删除订单   2 取消订单   3 申请退款
     */
    public void changeOrderStatus(@NonNull String orderID,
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
                            // Example: status "2" passes the cancel-order dialog title to
                            // onChangeStatusConfirm, "3" passes the refund title, "1" calls
                            // onOrderDelete, and any other value shows the server's success
                            // message.
                            switch (status) {
                                case "1": //删除订单
                                    attachedView.onOrderDelete();
                                    break;
                                case "2": //取消订单
                                    String title = PandaApp.getAppContext()
                                            .getString(R.string.text_dialog_title_cancel_order);
                                    attachedView.onChangeStatusConfirm(title);
                                    break;
                                case "3": //申请退款
                                    String refund = PandaApp.getAppContext()
                                            .getString(R.string.text_dialog_title_return_money);
                                    attachedView.onChangeStatusConfirm(refund);
                                    break;
                                default:
                                    // getSussmsg() is the server's success text, passed on as is.
                                    attachedView.onChangeStatusSuccess(response.getSussmsg());
                                    break;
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
