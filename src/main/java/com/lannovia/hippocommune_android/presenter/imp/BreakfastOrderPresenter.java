/*
 * Prepares and submits a breakfast order. getInitData chains three requests: pickup addresses for
 * the project, then breakfast pickup times, then the user's coupons. Only when the address list is
 * non-empty and the coupon list is non-null does the view get all three lists together. Loading is
 * shown once at the start and closed by whichever step ends the chain, because the first two
 * requestComplete callbacks are empty. createOrder sends the order with the TYPE_BREAKFAST type
 * and hands the created order to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class BreakfastOrderPresenter extends BasePresenter<IBreakfastOrderView> {
    private static final String TAG = "GoodsOrderPresenter";

    public BreakfastOrderPresenter(IBreakfastOrderView mView) {
        attachView(mView);
    }


    /**
     * 生成订单初始化
     */
    public void getInitData(@NonNull final String projectID) {
        // Declared final so the nested callbacks can reuse the same token for the coupon request.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        assert token != null;

        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, projectID),
                new ResponseSubscriber<FetchAddressRes>() {
                    @Override
                    protected void requestSuccess(FetchAddressRes addressRes) {
                        final List<FetchAddress> fetchAddressList = addressRes.getData();
                        // A null or empty address list stops the chain: a server-error toast is
                        // shown and loading is closed, so no time or coupon request is made.
                        if (fetchAddressList != null && fetchAddressList.size() > 0) {
                            addApiSubScribe(ServiceFactory.getGoodsService()
                                            .initBreakfastFetchTimeList(BreakfastPresenter.TYPE_BREAKFAST),
                                    new ResponseSubscriber<BreakfastFetchTimeRes>() {
                                        @Override
                                        protected void requestSuccess(BreakfastFetchTimeRes timeRes) {
                                            // The coupon request reuses the captured token; the
                                            // four fixed arguments are passed to the service
                                            // unchanged.
                                            addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token,
                                                            "0", "3", null, null),
                                                    new ResponseSubscriber<CouponsRes>() {
                                                        @Override
                                                        protected void requestSuccess(CouponsRes couponsRes) {
                                                            List<Coupons> couponsList = couponsRes.getData();
                                                            // A null coupon list means the view is never called,
                                                            // and only requestComplete below closes loading; an
                                                            // empty list still reaches the view.
                                                            if (couponsList != null) {
                                                                attachedView.onGetInitDataSuccess(fetchAddressList,
                                                                        timeRes.getData(),
                                                                        couponsList);
                                                            }
                                                        }

                                                        @Override
                                                        protected void requestComplete() {
                                                            attachedView.closeLoading();
                                                        }

                                                        @Override
                                                        protected void requestFail(String code, String msg) {
                                                            failLog(TAG, "getInitData", code, msg);
                                                            MakeToast.create(PandaApp.getAppContext(), msg);
                                                            attachedView.closeLoading();
                                                        }
                                                    });
                                        }

                                        // Left empty so the loading indicator stays up while the
                                        // coupon request runs; closing is left to the later step
                                        // or to a failure.
                                        @Override
                                        protected void requestComplete() {

                                        }

                                        @Override
                                        protected void requestFail(String code, String msg) {
                                            failLog(TAG, "getInitData", code, msg);
                                            MakeToast.create(PandaApp.getAppContext(), msg);
                                            attachedView.closeLoading();
                                        }
                                    });
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            attachedView.closeLoading();
                        }
                    }

                    // Empty for the same reason: the chain is still running, and the branches
                    // above close loading when it ends early.
                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getInitData", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                        attachedView.closeLoading();
                    }
                });
    }


    /**
     * 生成订单
     */
    public void createOrder(@NonNull String projectID,
                            @NonNull String roomID,
                            @NonNull String linkName,
                            @NonNull String linkPhone,
                            @NonNull String fetchTime,
                            @NonNull String totalPrice,
                            @NonNull String discount,
                            @NonNull String productJSON,
                            String fetchType,
                            String couponID,
                            String message) {
        // fetchType, couponID and message may be null and are passed to the service as they are.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService()
                            .createOrder(token, BreakfastPresenter.TYPE_BREAKFAST, projectID, roomID, linkName, linkPhone, fetchType, fetchTime,
                                    totalPrice, discount, productJSON, couponID, message),
                    new ResponseSubscriber<CreateOrderRes>() {
                        @Override
                        protected void requestSuccess(CreateOrderRes result) {
                            CreateOrder createOrderBean = result.getData();
                            if (createOrderBean != null) {
                                attachedView.onCommitOrderSuccess(createOrderBean);
                            } else {
                                // A success response without data is shown as a server error, and
                                // the view is not told about an order.
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            failLog(TAG, "createOrder", code, msg);
                            MakeToast.create(PandaApp.getAppContext(), msg);
                        }
                    });
        }
    }

}
