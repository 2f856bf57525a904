/*
 * IView with a loading pair, a call that fills the form from OtherPayBillProjectBean2.DataBean,
 * and a commit success carrying BillCommitRes.BillCommit.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean2;

/**
 * 其他缴费
 */
public interface IPayOtherBillView extends IView {

    void showLoading();

    void closeLoading();

    void initForm(OtherPayBillProjectBean2.DataBean initData);

    void commitSuccess(BillCommitRes.BillCommit commitData);
}
