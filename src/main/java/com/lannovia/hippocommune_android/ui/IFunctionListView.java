/*
 * IView with a loading pair, one call with the whole FunctionListRes and one naming the function
 * code that was updated.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;

/**
 * 全部功能
 */
public interface IFunctionListView extends IView {

    void showLoading();

    void closeLoading();

    void onDataList(FunctionListRes bean);

    void updateSuccess(String functionCode);
}
