/*
 * Backs the confirm-order screen: it loads the data needed before an order can be placed, then
 * submits the order. getInitData chains three requests, each started from the previous one's
 * success callback. They fetch the pickup addresses for the project, the pickup times for the
 * goods type, and the user's coupons of a type derived from the goods type. The view receives all
 * three lists together in one onGetInitDataSuccess call. The loading indicator shown at the start
 * stays up across the chain and is closed by whichever stage ends it. createOrder posts the
 * filled-in order form and hands the created order to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchTimeRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IConfirmGoodsOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 描述：确认订单
 */
public class GoodsOrderPresenter extends BasePresenter<IConfirmGoodsOrderView> {

    /**
     * Tag passed to failLog for this class's failures.
     */
    private static final String TAG = "GoodsOrderPresenter";

    public GoodsOrderPresenter(IConfirmGoodsOrderView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取初始数据
     *
     * @param type      配套分类
     * @param projectID 项目id
     */
    public void getInitData(@NonNull String type, @NonNull String projectID) {
        // The token is read once and captured by the nested subscribers, so the coupons request at
        // the third stage reuses it.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, projectID),
                    new ResponseSubscriber<FetchAddressRes>() {
                        @Override
                        protected void requestSuccess(FetchAddressRes addressRes) {
                            List<FetchAddress> addressList = addressRes.getData();
                            if (addressList != null && addressList.size() > 0) {
                                // The time-list request runs only when at least one address came
                                // back; it takes only the goods type and no token.
                                addApiSubScribe(ServiceFactory.getGoodsService().initFetchTimeList(type), new ResponseSubscriber<FetchTimeRes>() {
                                    @Override
                                    protected void requestSuccess(FetchTimeRes timeRes) {
                                        // 按配套分类选择卡券类型
                                        String couponsType;
                                        // The goods type picks the coupon type sent to the coupons
                                        // service. "1" maps to "2", "2" to "7" and "3" to "5", and
                                        // any other type falls back to "2", the same as "1".
                                        switch (type) {
                                            case "1":
                                                couponsType = "2";
                                                break;
                                            case "2":
                                                couponsType = "7";
                                                break;
                                            case "3":
                                                couponsType = "5";
                                                break;
                                            default:
                                                couponsType = "2";
                                                break;
                                        }
                                        // The address list and the time response are captured from
                                        // the enclosing callbacks, so this last callback can
                                        // deliver all three results at once.
                                        addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, "0", couponsType, null, null),
                                                new ResponseSubscriber<CouponsRes>() {
                                                    @Override
                                                    protected void requestSuccess(CouponsRes couponsRes) {
                                                        List<Coupons> couponsList = couponsRes.getData();
                                                        // With a null coupon list the view gets nothing,
                                                        // though loading still closes in requestComplete;
                                                        // timeRes.getData() is passed on without a null
                                                        // check.
                                                        if (couponsList != null) {
                                                            attachedView.onGetInitDataSuccess(addressList,
                                                                    timeRes.getData(), couponsList);
                                                        }
                                                    }

                                                    // Only this last stage closes loading in
                                                    // requestComplete, because on success it is the end
                                                    // of the chain.
                                                    @Override
                                                    protected void requestComplete() {
                                                        attachedView.closeLoading();
                                                    }

                                                    // Each failure branch in the chain closes loading
                                                    // itself, since the earlier stages leave
                                                    // requestComplete empty.
                                                    @Override
                                                    protected void requestFail(String code, String message) {
                                                        failLog(TAG, "getInitData", code, message);
                                                        MakeToast.create(PandaApp.getAppContext(), message);
                                                        attachedView.closeLoading();
                                                    }
                                                });
                                    }

                                    // Left empty so the indicator is not closed while the coupons
                                    // request is still running.
                                    @Override
                                    protected void requestComplete() {

                                    }

                                    @Override
                                    protected void requestFail(String code, String message) {
                                        failLog(TAG, "getInitData", code, message);
                                        MakeToast.create(PandaApp.getAppContext(), message);
                                        attachedView.closeLoading();
                                    }
                                });
                            } else {
                                // An empty or missing address list stops the chain with a generic
                                // server-error toast; no later stage will run, so loading is
                                // closed here.
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                                attachedView.closeLoading();
                            }
                        }

                        // Empty for the same reason as the time stage: the chain continues from
                        // requestSuccess.
                        @Override
                        protected void requestComplete() {

                        }

                        @Override
                        protected void requestFail(String code, String message) {
                            failLog(TAG, "getInitData", code, message);
                            MakeToast.create(PandaApp.getAppContext(), message);
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * 提交订单
     *
     * @param type         配套分类
     * @param projectID    项目id
     * @param roomID       房号
     * @param contactName  联系人
     * @param contactPhone 联系电话
     * @param fetchTime    取货时间
     * @param totalPrice   费用金额
     * @param fetchType    取货类型
     * @param couponsID    优惠券id
     * @param message      留言
     */

    public void createOrder(@NonNull String type, @NonNull String projectID, @NonNull String roomID,
                            @NonNull String contactName, @NonNull String contactPhone, @NonNull String fetchTime,
                            @NonNull String totalPrice, @NonNull String cutOff, @NonNull String goodsListJson,
                            String fetchType, String couponsID, String message) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // Writes the goods list JSON to the debug log before it is sent.
            Log.d("TAG","goodsListJson："+goodsListJson);
            // The service receives fetchType before fetchTime, which is not this method's
            // parameter order, and cutOff and goodsListJson sit between totalPrice and couponsID.
            // Any reordering must keep this argument order matching the service signature.
            addApiSubScribe(ServiceFactory.getGoodsService().createOrder(token, type, projectID, roomID,
                    contactName, contactPhone, fetchType, fetchTime, totalPrice,cutOff, goodsListJson, couponsID, message),
                    new ResponseSubscriber<CreateOrderRes>() {
                        @Override
                        protected void requestSuccess(CreateOrderRes result) {
                            CreateOrder createOrder = result.getData();
                            // A success response without order data toasts the generic server
                            // error and does not call the view.
                            if (createOrder != null) {
                                attachedView.onCommitOrderSuccess(createOrder);
                            } else {
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String code, String message) {
                            failLog(TAG, "createOrder", code, message);
                            MakeToast.create(PandaApp.getAppContext(), message);
                        }
                    });
        }
    }
}
