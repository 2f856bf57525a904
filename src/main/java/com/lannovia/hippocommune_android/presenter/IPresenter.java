/*
 * Presenters are attached to a view of type V and later detached from it.
 */
package com.lannovia.hippocommune_android.presenter;

import com.lannovia.hippocommune_android.ui.IView;

/**
 * 所有Presenter的基类接口
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView(V view);
}
