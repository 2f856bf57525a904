/*
 * Persists string settings as key/value rows through the session's AppCacheEODao; updateValue
 * writes a key and getValue reads it back, returning null when the key was never set.
 */
package com.lannovia.hippocommune_android.model.db;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.dao.AppCacheEODao;
import com.lannovia.hippocommune_android.model.db.entity.AppCacheEO;

/**
 * 配置文件表
 */
public class AppCacheModel {

    /**
     * Works as an upsert: it looks up the row by key, then either changes that row's value in
     * place or inserts a new row, so a key maps to at most one row.
     */
    public static void updateValue(String key, String value) {
        AppCacheEODao appCacheEODao = PandaApp.getDaoSession().getAppCacheEODao();
        AppCacheEO model = appCacheEODao.queryBuilder().where(AppCacheEODao.Properties.Key.eq(key)).build().unique();
        if (model != null) {
            model.setValue(value);
            appCacheEODao.update(model);
        } else {
            AppCacheEO newModel = new AppCacheEO(key, value);
            appCacheEODao.insert(newModel);
        }
    }

    @Nullable
    public static String getValue(String key) {
        AppCacheEODao appCacheEODao = PandaApp.getDaoSession().getAppCacheEODao();
        AppCacheEO model = appCacheEODao.queryBuilder().where(AppCacheEODao.Properties.Key.eq(key)).build().unique();
        if (model != null) {
            return model.getValue();
        } else {
            return null;
        }
    }
}
