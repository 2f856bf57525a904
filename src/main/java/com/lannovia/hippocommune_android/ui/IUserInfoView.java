/*
 * IView with a user-info call and a refresh-complete signal, without a loading pair.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

/**
 * 用户信息
 */
public interface IUserInfoView extends IView {

    void initUserInfo(UserInfo userInfo);

    void onRefreshComplete();
}
