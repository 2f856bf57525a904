/*
 * IView with a loading pair and one call that delivers the loaded Laboratory.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;

/**
 * 实验室详情
 */
public interface ILaboratoryDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onLoadDetailsSuccess(Laboratory data);
}
