/*
 * Submits a withdrawal request with bank type, bank number and total to the currency service,
 * using the cached login token, and reports the outcome to an IWithdrawView. requestWithdraw shows
 * the loading indicator before the call, calls onRequestWithdrawSuccess on success, and closes the
 * indicator in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IWithdrawView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

    private static final String TAG = "WithdrawPresenter";

    public WithdrawPresenter(IWithdrawView iWithdrawView) {
        attachView(iWithdrawView);
    }

    public void requestWithdraw(@NonNull String bankType, @NonNull String bankNumber, @NonNull String totalNumber) {
        String token = AppCacheModel.getValue("token");
        // If checkToken rejects the token, no request is sent and the loading indicator is never
        // shown.
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();

            addApiSubScribe(ServiceFactory.getCurrencyService().requestWithdraw(token, bankType, bankNumber, totalNumber), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.onRequestWithdrawSuccess();
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String message) {
                    // A failure is logged twice, through failLog and MakeLog, and the view
                    // receives no failure callback from here.
                    failLog(TAG, "requestWithdraw", code, message);
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "requestWithdraw", "request error", message);
                }
            });
        }
    }
}
