/*
 * Generic IView that receives one loaded object of type T, or an error call with no arguments.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 单个数据的详情
 */
public interface IDetailsView<T> extends IView {

    void getHomeData(T data);

    void onError();
}
