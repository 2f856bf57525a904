/*
 * Persists a string value under a string key as a greenDAO entity. The key is the unique primary
 * key, so at most one row can exist per key.
 */
package com.lannovia.hippocommune_android.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 配置缓存：key（主键）-> value
 */
@Entity
public class AppCacheEO {

    @Id
    @Unique
    private String key;
    private String value;

    public AppCacheEO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public AppCacheEO() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
