/*
 * IView with a loading pair, form init from a BillInit list, a load error, a commit success, and a
 * second success/error pair.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;

import java.util.ArrayList;

/**
 * 生活缴费
 */
public interface IPayBillView extends IView {

    void showLoading();

    void closeLoading();

    void initForm(ArrayList<BillInit> initData);

    void loadError(String code, String message);

    void commitSuccess(BillCommitRes.BillCommit commitData);

    /**
     * HeZhaSuccess and HeZhaError are a separate success/failure pair, and each carries only a
     * message.
     */
    void HeZhaSuccess(String message);

    void HeZhaError(String message);
}
