/*
 * Lets the user bind a bank card. getBindTypeList loads the card types the user can choose from,
 * and bindCard submits the card details with a verification code. Both methods require a token
 * through checkToken and show the view's loading indicator. After a successful bind, the locally
 * cached UserInfo is updated to mark the card as bound and to store its type, description, masked
 * number and opening address, so other screens can read them without another request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindBankCardView;

public class BindBankCardPresenter extends BasePresenter<IBindBankCardView> {
    private static final String TAG = "BindBankCardPresenter";

    public BindBankCardPresenter(IBindBankCardView view) {
        attachView(view);
    }


    /**
     * 获取绑定银行卡的类型列表
     */
    public void getBindTypeList() {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            // Loading is shown after the token check.
            attachedView.showLoading();
            // Unlike the other requests, loading is closed in both requestSuccess and requestFail,
            // because requestComplete is left empty.
            addApiSubScribe(ServiceFactory.getBankService().getBankTypeList(token),
                    new ResponseSubscriber<ListRes<BankType>>() {

                        @Override
                        protected void requestSuccess(@NonNull ListRes<BankType> bankTypeListRes) {
                            // The list from the response is passed to the view as is, with no null
                            // or empty check.
                            attachedView.initBankSuccess(bankTypeListRes.getData());
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestComplete() {

                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getBindTypeList", responseCode, responseMessage);
                            attachedView.closeLoading();
                        }
                    });
        }
    }

    /**
     * @param type        银行卡种类
     * @param phoneNumber 电话号码
     * @param cardNumber  卡号
     * @param address     开户地址
     * @param verifyCode  验证码
     */
    public void bindCard(@NonNull String type, @NonNull String phoneNumber, @NonNull String bankName,
                         @NonNull String cardNumber, @NonNull String address, @NonNull String verifyCode) {
        // bankName is not sent to the server; it is only written to the local UserInfo after a
        // successful bind.
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            Log.d("TAG", "bank_type:" + type);
            Log.d("TAG", "mobile:" + phoneNumber);
            Log.d("TAG", "bank_open_address:" + address);
            addApiSubScribe(ServiceFactory.getBankService()
                            .bindBankCard(token, type, phoneNumber, cardNumber, address, verifyCode),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                            // The view is notified before the local cache is updated, so code run
                            // directly from onBindCardSuccess still sees the old UserInfo values.
                            attachedView.onBindCardSuccess();
                            UserInfo userInfo = UserInfoModel.getUserInfo();
                            // The string "1" is stored as the bound flag.
                            userInfo.setIs_bind_bank("1");
                            userInfo.setBank_type(type);
                            userInfo.setBank_type_desc(bankName);
                            // 卡号只保留前四位和后四位
                            char[] numbers = cardNumber.toCharArray();
                            // Keeps the first four and the last four characters: positions 4
                            // through length-5 are masked. A 16-digit number becomes four digits,
                            // eight stars and four digits. A number of 8 characters or fewer is
                            // stored unmasked, and one of 9 characters gets a single star at
                            // position 4.
                            for (int i = 0; i < numbers.length - 4; i++) {
                                if (i > 3)
                                    numbers[i] = '*';
                            }
                            userInfo.setBank_number(String.valueOf(numbers));
                            userInfo.setBank_open_address(address);
                            // The masked number is persisted in the UserInfo cache, so the full
                            // card number is not kept locally.
                            UserInfoModel.updateUserInfo(userInfo);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "bindCard", responseCode, responseMessage);
                            // The server message is also passed to the view's showToast after
                            // failLog has logged it and toasted it.
                            attachedView.showToast(responseMessage);
                        }
                    });
        }
    }
}
