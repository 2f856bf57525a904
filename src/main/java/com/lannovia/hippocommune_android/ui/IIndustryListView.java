/*
 * IView with a loading pair, a call supplying the industry list, and one reporting the industry
 * that was set.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;

import java.util.List;

/**
 * 行业列表
 */
public interface IIndustryListView extends IView {

    void showLoading();

    void closeLoading();

    void onUpdateIndustryList(List<AppointmentInitRes.AppointmentInit.Industry> industryList);

    /**
     * The chosen industry comes back as a code and a name, both strings.
     */
    void onSetUserIndustrySuccess(String code, String name);
}
