/*
 * IView with a call that fills the form from AppointmentInitRes.AppointmentInit, and a commit
 * success with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;

/**
 * 预约看房
 */
public interface IMakeAppointmentView extends IView {

    void initForm(AppointmentInitRes.AppointmentInit initData);

    void commitSuccess();
}
