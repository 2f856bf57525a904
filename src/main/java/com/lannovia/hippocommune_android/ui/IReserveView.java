/*
 * IView with no loading pair: a call that fills the form from ReserveInitRes.ReserveInit and one
 * that receives the resulting ReserveRes.Reserve.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;

/**
 * 预订房间
 */
public interface IReserveView extends IView {

    void initForm(ReserveInitRes.ReserveInit initData);

    void reserveSuccess(ReserveRes.Reserve reserve);
}
