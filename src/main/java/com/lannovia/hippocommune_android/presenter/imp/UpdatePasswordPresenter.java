/*
 * Sends a password change request and reports the outcome to the attached IUpdatePasswordView.
 * updatePassword shows the loading indicator before the call, calls onUpdateSuccess on success,
 * and closes the indicator in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUpdatePasswordView;

public class UpdatePasswordPresenter extends BasePresenter<IUpdatePasswordView> {

    public UpdatePasswordPresenter(IUpdatePasswordView view) {
        attachView(view);
    }

    /**
     * 修改密码
     *
     * @param phone        电话号
     * @param verifyCode   验证码
     * @param loginPasswd2 再次确定密码
     */
    public void updatePassword(String phone, String loginPasswd2, String verifyCode) {
        attachedView.showLoading();

        // Arguments reach the service in this method's own parameter order: phone, the repeated
        // new password, then the verification code.
        addApiSubScribe(ServiceFactory.getAccountService().updatePassword(phone, loginPasswd2, verifyCode), new ResponseSubscriber<BaseResponse>() {

            @Override
            protected void requestSuccess(BaseResponse baseResponse) {
                attachedView.onUpdateSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {

                // Failure is only logged, and the view receives no failure callback from here.
                failLog("UpdatePasswordPresenter", "updatePassword", code, message);
            }
        });
    }
}
