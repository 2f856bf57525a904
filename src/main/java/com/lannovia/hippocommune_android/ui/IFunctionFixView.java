/*
 * IView with a loading pair, a form-init call, a time-list call, an error call and a
 * commit-success call.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;

import java.util.List;

/**
 * 预约维修
 */
public interface IFunctionFixView extends IView {

    void showLoading();

    void closeLoading();

    void initFixForm(FixInitRes.FixInit initData);

    /**
     * The selectable time entries arrive separately from the initial form data, as a list of
     * TimeInfo.DataBean.
     */
    void getSeliceTime(List<TimeInfo.DataBean> timeList);

    /**
     * A failure carries both a code and a message string.
     */
    void loadError(String code, String message);

    void commitSuccess(FixOrderRes fixOrderRes);
}
