/*
 * Loads and deletes the co-tenants attached to an order and reports the results to the co-tenant
 * view. Both methods read the cached token and send nothing unless checkToken accepts it. The list
 * request ends with the view's onComplete and shows no loading dialog. The delete request wraps
 * itself in showLoading and closeLoading and returns the caller's row position on success.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Cotenant;
import com.lannovia.hippocommune_android.model.api.bean.CotenantListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICotenantView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class CotenantPresenter extends BasePresenter<ICotenantView> {
    /**
     * Tag used in the failure logs of both requests.
     */
    private static final String TAG = "CotenantPresenter";

    public CotenantPresenter(ICotenantView view) {
        attachView(view);
    }

    /**
     * 获取同住人列表
     */
    public void getCotenantMessageList(@NonNull String orderID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // No loading dialog is shown here. The view's own refresh state is ended by onComplete
            // in requestComplete.
            addApiSubScribe(ServiceFactory.getCotenantService().getCotenantList(token, orderID),
                    new ResponseSubscriber<CotenantListRes>() {
                        @Override
                        protected void requestSuccess(CotenantListRes cotenantListRes) {
                            List<Cotenant> dataList = cotenantListRes.getData();
                            if (dataList != null) {
                                // The list is not paged, so the whole list replaces the view's
                                // rows and a null cursor is passed.
                                attachedView.onRefreshData(dataList, null);
                            } else {
                                // With null data the view keeps its current rows, and only a
                                // server-error toast is shown.
                                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            }

                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getCotenantMessageList", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    public void deleteCotenant(final int position, @NonNull String orderID, @NonNull String cotenantID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            // The request carries both the order id and the co-tenant id. The row position never
            // leaves the app and is used only on success.
            addApiSubScribe(ServiceFactory.getCotenantService().deleteCotenant(token, orderID, cotenantID),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The position the caller passed in tells the view which row to drop.
                            attachedView.onDeleteCotenantSuccess(position);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            // Failures are logged with the method name, and the server's message
                            // is shown as a toast.
                            failLog(TAG, "deleteCotenant", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }

    }
}
