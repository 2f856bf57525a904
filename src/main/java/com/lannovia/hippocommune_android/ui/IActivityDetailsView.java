/*
 * Callbacks through which a presenter drives an activity-details screen: loading state, the loaded
 * details, and one success callback per user action. Sign-up also returns an order number and a
 * Bundle.
 */
package com.lannovia.hippocommune_android.ui;

import android.os.Bundle;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;

/**
 * 活动详情
 */
public interface IActivityDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRequestActivityDetailsView(ActivityDetails details);

    void onSignUpSuccess(String orderSN, Bundle extra);

    void onCollectionSuccess();

    void onCancelCollectionSuccess();

    void onThumbSuccess();
}
