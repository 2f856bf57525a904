/*
 * IView with a loading pair and one call that delivers the loaded MyActivityDetails.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;

/**
 * 我的活动详情
 */
public interface IMyActivityDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestActivityDetailsView(MyActivityDetails details);
}
