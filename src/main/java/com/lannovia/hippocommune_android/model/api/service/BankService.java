/*
 * Declares the bank card endpoints as Retrofit form POSTs returning RxJava Observables; all three
 * send the user token.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 银行卡：绑定与解绑
 */
public interface BankService {

    /**
     * Parameter names differ from field names: type goes out as bank_type and cardNumber as
     * bank_number. Renaming a parameter does not change the request, but editing an annotation
     * does.
     */
    @FormUrlEncoded
    @POST("bank/bind_bank_card")
    Observable<BaseResponse> bindBankCard(@Field("token") String token,
                                          @Field("bank_type") String type,
                                          @Field("phone") String phone,
                                          @Field("bank_number") String cardNumber,
                                          @Field("address") String address,
                                          @Field("verify_code") String verifyCode);

    @FormUrlEncoded
    @POST("bank/get_bank_type_list")
    Observable<ListRes<BankType>> getBankTypeList(@Field("token") String token);

    /**
     * Sends only the token, so no card is named in the request.
     */
    @FormUrlEncoded
    @POST("bank/remove_bind_bank_card")
    Observable<BaseResponse> removeBindBankCard(@Field("token") String token);
}
