/*
 * Bank-card binding screen: receives the bank types to choose from and a bind-success callback,
 * alongside loading state.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;

import java.util.List;

/**
 * 绑定银行卡
 */
public interface IBindBankCardView extends IView {

    void showLoading();

    void closeLoading();

    void initBankSuccess(List<BankType> dataList);

    void onBindCardSuccess();
}
