/*
 * Real-name certification screen: receives the certification types to pick from and a success
 * callback, plus loading state.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;

import java.util.List;

/**
 * 实名认证
 */
public interface ICertificationView extends IView {

    void showLoading();

    void closeLoading();

    void initCertification(List<CertificationType> typeList);

    void onCertificateSuccess();
}
