/*
 * Prepares and submits a clothes order for an IClothesOrderView. getInitData chains three
 * requests, each started only from the previous one's success: the pickup addresses for a project,
 * then the pickup time list, then optionally the user's coupons. The view receives everything in a
 * single onGetInitDataSuccess call. Because one loading indicator spans the whole chain, the two
 * outer requestComplete callbacks are empty, and closeLoading is called explicitly wherever the
 * chain ends. createOrder sends the collected choices as one order and passes the created order to
 * the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.WashClothesFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IClothesOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class ClothesOrderPresenter extends BasePresenter<IClothesOrderView> {
    private static final String TAG = "GoodsOrderPresenter";

    public ClothesOrderPresenter(IClothesOrderView view) {
        attachView(view);
    }


    /**
     * 获取取件地址、取件时间及可用优惠券列表,以方便提交订单.
     */
    public void getInitData(@NonNull String projectID, final boolean isNeedCoupons) {
        // token and isNeedCoupons are final because the nested subscribers capture them; the
        // coupon request at the third level reuses this same token.
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Loading is shown once here and stays up across all the nested requests below.
            attachedView.showLoading();
            addApiSubScribe(
                    ServiceFactory.getGoodsService().initFetchAddress(token, projectID),
                    new ResponseSubscriber<FetchAddressRes>() {
                        @Override
                        protected void requestSuccess(final FetchAddressRes addressRes) {
                            // addressList is final for the same reason: it is held until the last
                            // step and then passed to the view with the time and coupon data.
                            final List<FetchAddress> addressList = addressRes.getData();
                            // A null or empty address list ends the chain here with a server-error
                            // toast and closeLoading, and neither the time nor the coupon request
                            // is made.
                            if (addressList != null && addressList.size() > 0) {

                                // The time request sends no token, only the literal "6". This is
                                // the same literal createOrder sends and getMyCoupons receives in
                                // this class.
                                addApiSubScribe(
                                        ServiceFactory.getGoodsService().initClothesFetchTimeList("6"),
                                        new ResponseSubscriber<WashClothesFetchTimeRes>() {
                                            @Override
                                            protected void requestSuccess(final WashClothesFetchTimeRes timeRes) {
                                                // When isNeedCoupons is false, the chain stops after
                                                // two requests. The view then receives null, not an
                                                // empty list, as its coupon argument.
                                                if (isNeedCoupons) {

                                                    addApiSubScribe(
                                                            ServiceFactory.getCouponsService().getMyCoupons(token, "0", "6", null, null),
                                                            new ResponseSubscriber<CouponsRes>() {
                                                                @Override
                                                                protected void requestSuccess(CouponsRes couponsRes) {
                                                                    List<Coupons> list = couponsRes.getData();
                                                                    if (list != null) {
                                                                        // A null coupon list skips onGetInitDataSuccess
                                                                        // entirely, so the address and time data already
                                                                        // fetched are never delivered. An empty list is
                                                                        // delivered.
                                                                        attachedView.onGetInitDataSuccess(addressList, timeRes.getData(),
                                                                                timeRes.getIn_data(), timeRes.getTime_arr(),
                                                                                list);
                                                                    }
                                                                }

                                                                @Override
                                                                protected void requestComplete() {
                                                                    // This is the only requestComplete in the chain that
                                                                    // closes loading, and it belongs to the last
                                                                    // request.
                                                                    attachedView.closeLoading();
                                                                }

                                                                @Override
                                                                protected void requestFail(String responseCode, String responseMessage) {
                                                                    failLog(TAG, "getInitData", responseCode, responseMessage);
                                                                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                                                                    attachedView.closeLoading();
                                                                }
                                                            });
                                                } else {
                                                    attachedView.onGetInitDataSuccess(addressList, timeRes.getData(), timeRes.getIn_data(), timeRes.getTime_arr(), null);
                                                    attachedView.closeLoading();
                                                }
                                            }

                                            // Empty, because closing loading here could hide the
                                            // indicator while the coupon request started above is
                                            // still pending. Each branch of requestSuccess closes
                                            // loading instead.
                                            @Override
                                            protected void requestComplete() {

                                            }

                                            @Override
                                            protected void requestFail(String responseCode, String responseMessage) {
                                                failLog(TAG, "getInitData", responseCode, responseMessage);
                                                MakeToast.create(PandaApp.getAppContext(), responseMessage);
                                                attachedView.closeLoading();
                                            }
                                        });
                            } else {
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                                attachedView.closeLoading();
                            }
                        }

                        @Override
                        protected void requestComplete() {
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // This failure handler has to close loading itself because its
                            // requestComplete is empty. The same holds for the time request's
                            // failure handler.
                            failLog(TAG, "getInitData", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 生成订单.
     */
    public void createOrder(@NonNull String projectID, @NonNull String roomID, @NonNull String contactName,
                            @NonNull String contactPhone, @NonNull String fetchTime, @NonNull String totalPrice,
                            @NonNull String cutOff, @NonNull String goodsListJson,
                            String fetchType, String couponsID, String remark) {
        // fetchType, couponsID and remark carry no @NonNull and may be passed as null. All fields
        // are sent after the token and the literal "6", in the order the service method takes
        // them.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(
                    ServiceFactory.getGoodsService()
                            .createOrder(token, "6", projectID, roomID, contactName, contactPhone,
                                    fetchType, fetchTime, totalPrice, cutOff, goodsListJson, couponsID, remark),
                    new ResponseSubscriber<CreateOrderRes>() {
                        @Override
                        protected void requestSuccess(CreateOrderRes result) {
                            CreateOrder bean = result.getData();
                            // A successful response without data is treated as a server error: the
                            // toast is shown and onCommitOrderSuccess is not called.
                            if (bean != null) {
                                attachedView.onCommitOrderSuccess(bean);
                            } else {
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "createOrder", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }
}
