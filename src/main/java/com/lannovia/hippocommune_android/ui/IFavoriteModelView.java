/*
 * Paged FavoriteModelRes.FavoriteModel list with a loading pair and a callback naming the position
 * of a removed item.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;

/**
 * 收藏的户型
 */
public interface IFavoriteModelView extends IListView<FavoriteModelRes.FavoriteModel> {

    void showLoading();

    void closeLoading();

    void onDeleteItemSuccess(int position);
}
