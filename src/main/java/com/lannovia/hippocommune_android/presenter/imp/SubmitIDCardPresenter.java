/*
 * Sends identity-document details to the mine service and reports the outcome to an ISimpleViewTwo
 * view. submitCertificate uploads the certificate fields and, on success, marks the locally stored
 * user info as having a bound certificate before telling the view. limitAreaNationality sends a
 * single type value. Both methods read the token from AppCacheModel on each call, register their
 * request through addApiSubScribe and route failures to reqError with the server's code and
 * message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;

public class SubmitIDCardPresenter extends BasePresenter<ISimpleViewTwo> {

    public SubmitIDCardPresenter(ISimpleViewTwo view) {
        attachView(view);
    }

    /**
     * The fields are forwarded unchanged after the cached token, with no empty or format checks
     * here, and the token is not passed through checkToken first.
     */
    public void submitCertificate(String realname, String number, String idpic, String idpicbg,
                                  String start_date, String end_date,
                                  String user_address, String nationality, String cert_type) {
        String token = AppCacheModel.getValue("token");

        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().
                        submitCertificate(token, realname, number, idpic, idpicbg,
                                start_date, end_date,
                                user_address, nationality, cert_type),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {
                        // The cached user is updated before reqSuccess so that a view reacting to
                        // success already finds is_bind_cert set to "1" in UserInfoModel.
                        UserInfo userInfo = UserInfoModel.getUserInfo();
                        userInfo.setIs_bind_cert("1"); //提交身份证成功，更改状态
                        UserInfoModel.updateUserInfo(userInfo);
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        attachedView.reqError(responseCode, responseMessage);
                    }
                });
    }

    /**
     * Unlike submitCertificate, no loading indicator is shown and the local user info is left
     * untouched. Success and failure reuse the same reqSuccess and reqError callbacks, so a view
     * that issues both requests cannot tell them apart by callback alone.
     */
    public void limitAreaNationality(String type) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMineService().limitAreaNationality(token, type),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        attachedView.reqError(responseCode, responseMessage);
                    }
                });
    }
}
