/*
 * Paged Cotenant list with a loading pair and a callback naming the list position of a deleted
 * entry.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.Cotenant;

/**
 * 同住人列表
 */
public interface ICotenantView extends IListView<Cotenant> {

    void showLoading();

    void closeLoading();

    void onDeleteCotenantSuccess(int position);
}
