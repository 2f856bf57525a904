/*
 * Reads and writes user profile rows through UserInfoDao, finding each row by its token column.
 * The writers create, patch or delete the row for a given token, and the readers always return a
 * UserInfo, falling back to a new empty one. The no-argument getUserInfo takes its token from
 * AppCacheModel under the key "token", so that value must be stored before the cached profile can
 * be found.
 */
package com.lannovia.hippocommune_android.model.db;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.dao.UserInfoDao;

/**
 * 用户信息
 */
public class UserInfoModel {

    /**
     * The token lookup only chooses between update and insert; the update writes the passed object
     * itself, not the row that was loaded.
     */
    public static void updateUserInfo(UserInfo userInfo) {
        UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
        UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(userInfo.getToken())).build().unique();
        if (userInfoBean != null) {
            userInfoDao.update(userInfo);
        } else {
            userInfoDao.insert(userInfo);
        }
    }

    /**
     * Does nothing when no row has this token, so the avatar is saved only for a user already
     * stored through updateUserInfo.
     */
    public static void updateAvatar(@NonNull String token, String avatar) {
        UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
        UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(token)).build().unique();
        if (userInfoBean != null) {
            userInfoBean.setAvatar(avatar);
            userInfoDao.update(userInfoBean);
        }
    }

    public static void updateNickname(@NonNull String token, String nickname) {
        UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
        UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(token)).build().unique();
        if (userInfoBean != null) {
            userInfoBean.setNickname(nickname);
            userInfoDao.update(userInfoBean);
        }
    }

    /**
     * Deleting a token that has no row does nothing.
     */
    public static void deleteUserInfo(String token) {
        UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
        UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(token)).build().unique();
        if (userInfoBean != null) {
            userInfoDao.delete(userInfoBean);
        }
    }

    public static void deleteAll() {
        UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
        userInfoDao.deleteAll();
    }

    /**
     * A null or empty cached token, or a token with no matching row, both produce a new UserInfo,
     * so callers need no null check.
     */
    @NonNull
    public static UserInfo getUserInfo() {
        UserInfo result;
        String token = AppCacheModel.getValue("token");
        if (TextUtils.isEmpty(token)) {
            result = new UserInfo();
        } else {
            UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
            UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(token)).build().unique();
            if (userInfoBean != null) {
                result = userInfoBean;
            } else {
                result = new UserInfo();
            }
        }
        return result;
    }

    /**
     * Runs the same lookup as the no-argument version, but with the caller's token instead of the
     * cached one.
     */
    @NonNull
    public static UserInfo getUserInfo(String token) {
        UserInfo result;
        if (TextUtils.isEmpty(token)) {
            result = new UserInfo();
        } else {
            UserInfoDao userInfoDao = PandaApp.getDaoSession().getUserInfoDao();
            UserInfo userInfoBean = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Token.eq(token)).build().unique();
            if (userInfoBean != null) {
                result = userInfoBean;
            } else {
                result = new UserInfo();
            }
        }
        return result;
    }
}
