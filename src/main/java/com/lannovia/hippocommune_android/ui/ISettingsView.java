/*
 * IView with a loading pair, a user-info call, an avatar-update success carrying the avatar
 * string, and a refresh-complete signal; IndeyfView extends it.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

/**
 * 个人信息
 */
public interface ISettingsView extends IView {

    void showLoading();

    void closeLoading();

    void initUserInfo(UserInfo userInfo);

    void updateAvatarSuccess(String avatar);

    void onRefreshComplete();
}
