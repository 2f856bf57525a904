/*
 * Drives the top-up screen: it loads the coupons offered for recharging and creates a recharge
 * order, handing the results to an ITopUpView. Each call reads the token from AppCacheModel and
 * goes ahead only when checkToken accepts it. It then shows the loading indicator and registers
 * the request with addApiSubScribe, whose requestComplete callback closes the indicator again.
 * Failures are logged under TAG together with the method name.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopUpView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class TopUpPresenter extends BasePresenter<ITopUpView> {

    /**
     * Passed to failLog so that failures from this presenter can be told apart in the logs.
     */
    private static final String TAG = "TopUpPresenter";

    public TopUpPresenter(ITopUpView view) {
        attachView(view);
    }

    /**
     * 获取充值优惠券
     */
    public void getTopUpCoupons() {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getCouponsService().getCoupons(token, "1"),
                    new ResponseSubscriber<TopUpCouponsRes>() {
                        @Override
                        protected void requestSuccess(TopUpCouponsRes topUpCouponsRes) {
                            // The coupon data and the tabs from the same response reach the view
                            // together in one call.
                            attachedView.initCoupons(topUpCouponsRes.getData(),
                                    topUpCouponsRes.getTabs());
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Coupon failures are only logged; unlike createOrder, no toast is
                            // shown to the user.
                            failLog(TAG, "getTopUpCoupons", responseCode, responseMessage);
                        }
                    });
        }
    }

    /**
     * 创建充值订单
     */
    public void createOrder(@NonNull String amount) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getCurrencyService().
                            createRechargeOrder(token, amount),
                    new ResponseSubscriber<CreateRechargeOrderRes>() {
                        @Override
                        protected void requestSuccess(CreateRechargeOrderRes createRechargeOrderRes) {
                            // The view is told only when the response holds an order with both a
                            // non-empty order number and a non-empty total. For example, an order
                            // with o_sn "A1" and an empty total_money produces no
                            // createOrderSuccess call, and success ends without any order
                            // callback.
                            CreateRechargeOrderRes.RechargeOrder order = createRechargeOrderRes.getData();
                            if (order != null) {
                                String orderID = order.getO_sn();
                                // This local amount shadows the method parameter, so the view
                                // receives the total the server returned rather than the amount
                                // that was requested.
                                String amount = order.getTotal_money();
                                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(amount)) {
                                    attachedView.createOrderSuccess(orderID, amount);
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "createOrder", responseCode, responseMessage);
                            MakeToast.show(responseMessage);
                        }
                    });
        }
    }
}
