/*
 * Fetches the certification types and submits a user's certification details through the
 * certification service, reporting to an ICertificationView. Each request is registered with
 * addApiSubScribe and paired with a ResponseSubscriber. Its requestSuccess pushes data to the
 * view, its requestComplete hides the loading indicator shown before the call, and its requestFail
 * only logs. After a successful submission the cached UserInfo is rewritten, so later reads from
 * UserInfoModel show the user as certified without another request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationTypeRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICertificationView;

import java.util.List;

/**
 * Describe: 认证的Presenter
 */

public class CertificationPresenter extends BasePresenter<ICertificationView> {
    private static final String TAG = "CertificationPresenter";

    public CertificationPresenter(ICertificationView view) {
        // The view is attached in the constructor, before any request method can run and use
        // attachedView.
        attachView(view);
    }

    /**
     * 初始化认证的类型，展示之.
     */
    public void initCertification() {
        attachedView.showLoading();
        // Unlike certificate, this sends the cached token without checkToken. A null data list is
        // ignored, so the view only receives types when the response carries a list; an empty list
        // is still passed on.
        addApiSubScribe(
                ServiceFactory.getCertificationService().getCertificationType(AppCacheModel.getValue("token")),
                new ResponseSubscriber<CertificationTypeRes>() {
                    @Override
                    protected void requestSuccess(CertificationTypeRes response) {
                        List<CertificationType> typeList = response.getData();
                        if (typeList != null) {
                            attachedView.initCertification(typeList);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog(TAG, "initCertification", responseCode, responseMessage);
                    }
                });
    }

    /**
     * 提交认证的信息.
     */
    public void certificate(@NonNull final String realName, @NonNull final String cardType,
                            @NonNull final String cardTypeDesc, @NonNull final String cardNumber) {
        final String token = AppCacheModel.getValue("token");
        // When checkToken rejects the token, nothing is sent and no loading indicator is shown.
        if (checkToken(token)) {
            attachedView.showLoading();
            // cardTypeDesc is not sent to the server; it is only used for the cache update on
            // success.
            addApiSubScribe(
                    ServiceFactory.getCertificationService().certificate(token, realName, cardType, cardNumber),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The view is told before the cache is rewritten, so anything it reads
                            // from UserInfoModel inside onCertificateSuccess still sees the old,
                            // uncertified values.
                            attachedView.onCertificateSuccess();

                            // 修改缓存数据
                            UserInfo userInfo = UserInfoModel.getUserInfo();
                            // Marks the cached user as certified with the string flag "1" and
                            // copies the submitted fields onto the object, then writes it back
                            // with updateUserInfo.
                            userInfo.setIs_bind_cert("1");
                            userInfo.setRealname(realName);
                            userInfo.setCert_type(cardType);
                            userInfo.setCert_type_desc(cardTypeDesc);
                            userInfo.setNumber(cardNumber);
                            UserInfoModel.updateUserInfo(userInfo);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "certificate", responseCode, responseMessage);
                        }
                    });
        }
    }
}
