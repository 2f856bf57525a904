/*
 * IView with a loading pair, a call giving start date, end date and exit types, and a success
 * carrying a rule and a message.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;

import java.util.List;

/**
 * 退租
 */
public interface IReturnRentView extends IView {

    void showLoading();

    void closeLoading();

    void onGetDateSuccess(String startDate, String endDate, List<RefundData.ExitTypeListBean> exitTypeList);

    void onRequestSuccess(String rule, String message);
}
