/*
 * Runs the rent-payment screen. initPayRent loads the form for an order or room and, once that
 * data arrives, chains into getCanBeUseCouponsList so the coupon list follows the form.
 * commitPayRent and createPayment both submit a payment and deliver the resulting PayRent data
 * through the same commitSuccess callback. The token is read from the app cache on each entry
 * call, and all callbacks share the one attached view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.util.MakeLog;

import java.util.List;

public class PayRentPresenter extends BasePresenter<IPayRentView> {

    private static final String TAG = "PayRentPresenter";

    public PayRentPresenter(IPayRentView iPayRentView) {
        attachView(iPayRentView);
    }

    /**
     * 获取我要交租页面初期化数据(同时加载可用的优惠券列表)
     */
    public void initPayRent(@Nullable String orderID, @Nullable String roomID) {
        // Both orderID and roomID may be null and are forwarded as given.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().initPayRent(token, orderID, roomID),
                    new ResponseSubscriber<PayRentInitRes>() {
                        @Override
                        protected void requestSuccess(PayRentInitRes payRentInitRes) {
                            PayRentInitRes.PayRentInit payRentInitData = payRentInitRes.getData();
                            // The form data must be non-null before the coupons request starts.
                            // Otherwise an error is written with MakeLog, and neither initForm nor
                            // the coupon request runs.
                            if (payRentInitData != null) {
                                attachedView.initForm(payRentInitData);
                                //获取可以使用的优惠券列表
                                getCanBeUseCouponsList(token, "0", "1");
                            } else {
                                MakeLog.create(MakeLog.LOG_ERROR, TAG, "initPayRent", "null exception", "pay rent init data is null");
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "initPayRent", responseCode, responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            // This closes loading when the init request finishes. The chained
                            // coupons request shows no loading of its own and calls closeLoading
                            // again only when its list arrives.
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 提交交租信息(支付方式、订单、房间、优惠券等),获取后台返回的支付数据
     */
    public void commitPayRent(@NonNull String payType, String orderID,
                              String roomID, String couponsID,
                              String order_type, String expire_start, String agentUid, String agentName) {
        // All eight arguments go to the function service in the order received. The
        // payment-related values are written to the debug log beforehand, but agentUid and
        // agentName are not. Only non-null PayRent data reaches commitSuccess.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            Log.d("TAG", "payType:" + payType);
            Log.d("TAG", "orderID:" + orderID);
            Log.d("TAG", "roomID:" + roomID);
            Log.d("TAG", "couponsID:" + couponsID);
            Log.d("TAG", "order_type:" + order_type);
            Log.d("TAG", "expire_start:" + expire_start);
            addApiSubScribe(ServiceFactory.getFunctionService().commitPayRent(token, payType, orderID, roomID,
                    couponsID, order_type, expire_start, agentUid, agentName),
                    new ResponseSubscriber<PayRentRes>() {
                        @Override
                        protected void requestSuccess(PayRentRes payRentRes) {
                            PayRentRes.PayRent data = payRentRes.getData();
                            if (data != null) {
                                attachedView.commitSuccess(data);
                            }
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "commitPayRent", responseCode,responseMessage);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 新增支付
     */
    public void createPayment(String order_id, String room_id,String order_type,String order_other_id,String pay_type,String bonus_id) {
        // Goes through the my-lease service instead of the function service. It sends the order,
        // room, type, other-order id, pay type and bonus id with the token. There is no checkToken
        // gate and no showLoading call here. Results reach the same commitSuccess callback as
        // commitPayRent, so the view treats both outcomes alike.
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().createPayment(token, order_id, room_id,order_type,order_other_id,pay_type,bonus_id),
                new ResponseSubscriber<PayRentRes>() {
                    @Override
                    protected void requestSuccess(PayRentRes payRentRes) {
                        PayRentRes.PayRent data = payRentRes.getData();
                        if (data != null) {
                            attachedView.commitSuccess(data);
                        }
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "createPayment", responseCode,responseMessage);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 获取可用的优惠券列表
     *
     * @param status 优惠券状态
     * @param type   优惠券类型
     */
    public void getCanBeUseCouponsList(@NonNull String token, @NonNull String status,
                                       @Nullable String type) {
        // The token comes from the caller rather than being read again. initPayRent calls this
        // with status "0" and type "1", and the service's last two parameters always receive null.
        addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, status, type, null, null),
                new ResponseSubscriber<CouponsRes>() {
                    @Override
                    protected void requestSuccess(CouponsRes couponsRes) {
                        List<Coupons> dataList = couponsRes.getData();
                        Log.e("dataList",String.valueOf(dataList));
                        // A null list skips both the list update and closeLoading, which otherwise
                        // run only on this success path. An empty list still reaches onUpdateData.
                        if (dataList != null) {
                            attachedView.onUpdateData(dataList);
                            attachedView.closeLoading();
                        }
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "getCanBeUseCouponsList", responseCode, responseMessage);
                    }

                    @Override
                    protected void requestComplete() {

                    }
                });

    }
}
