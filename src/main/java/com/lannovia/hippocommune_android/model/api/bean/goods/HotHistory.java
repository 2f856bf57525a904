/*
 * Wraps one String, names, read and written through a plain getter and setter.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * 热门搜索词
 */
public class HotHistory {

    private String names;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
