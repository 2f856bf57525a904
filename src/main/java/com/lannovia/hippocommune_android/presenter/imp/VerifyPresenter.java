/*
 * Requests a verification code for a phone number, signing the request with a key derived from the
 * phone, the device serial and the current time. The subscriber does nothing on success. On
 * failure it logs the error and shows the server message as a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.DeviceUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.Utils;

/**
 * 获取验证码
 */

public class VerifyPresenter<T extends IVerifyView> extends BasePresenter<T> {

    public VerifyPresenter(T t) {
        attachView(t);
    }

    /**
     * 获取验证码
     *
     * @param phone      电话号
     * @param verifyType 类型
     */
    public void getVerifyCode(String phone, String verifyType) {
        // The same time string goes into the key and is sent alongside it, so both must come from
        // this single read of the clock.
        String time = DateUtils.getCurrentMillis();
        String keys = getKeys(phone, time);

        addApiSubScribe(ServiceFactory.getAccountService().getVerifyCode(phone, verifyType,keys,time),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        MakeLog.create(MakeLog.LOG_ERROR, "VerifyPresenter",
                                "getVerifyCode", "fail", "code : " + code + "; message : " + message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }

    /**
     * Applies Utils.md5 twice. The first pass hashes the phone followed by the device serial. The
     * second hashes the first 16 characters of that digest followed by the time string, and the
     * first 16 characters of the result form the key. Each digest must be at least 16 characters
     * long, or substring throws.
     */
    private String getKeys(String phone, String time) {
        String token = DeviceUtils.getSerial();
        String m_one = Utils.md5(phone + token);
        String m_two = Utils.md5(m_one.substring(0, 16) + time);
        return m_two.substring(0, 16);
    }

}
