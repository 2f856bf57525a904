/*
 * IView with a loading pair and a callback that carries the new favorite flag.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 收藏与取消收藏
 */
public interface IFavoriteView extends IView {

    void showLoading();

    void closeLoading();

    void onFavoriteStatusChanged(boolean isFavorites);
}
