/*
 * Adds a cotenant to an order, identified by the cotenant's phone number and a verification code.
 * addCotenant reads the cached token and stops early through checkToken when the user is not
 * logged in. Otherwise it shows the loading indicator and submits through the cotenant service.
 * The view receives onAddCotenantSuccess on success and closeLoading from requestComplete; on
 * failure the server message is logged and shown as a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IAddCotenantView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class AddCotenantPresenter extends BasePresenter<IAddCotenantView> {
    private static final String TAG = "AddCotenantPresenter";

    public AddCotenantPresenter(IAddCotenantView view) {
        attachView(view);
    }

    /**
     * 添加租客
     *
     * @param orderID    订单ID
     * @param phone      租客手机号
     * @param verifyCode 验证码
     */
    public void addCotenant(@NonNull String orderID, @NonNull String phone, @NonNull String verifyCode) {
        // The token is read at call time, so a login or logout since the screen opened is
        // reflected in this request.
        String token = AppCacheModel.getValue("token");
        // When the token is missing or blank, checkToken has already called needLogin, and nothing
        // else happens.
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getCotenantService()
                            .addCotenant(token, orderID, phone, verifyCode),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The success callback carries no data; any refresh of the cotenant
                            // list is left to the view.
                            attachedView.onAddCotenantSuccess();
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "addCotenant", responseCode, responseMessage);
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }
}
