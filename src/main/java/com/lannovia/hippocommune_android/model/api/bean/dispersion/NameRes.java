/*
 * Pairs a string id with a display name. Its only constructor takes both, so subclasses must call
 * it explicitly.
 */
package com.lannovia.hippocommune_android.model.api.bean.dispersion;

/**
 * 筛选项：id 为传给接口的值，name 为展示的文字
 */
public class NameRes {

    private String id;
    private String name;

    /**
     * Stores both values as given, with no null or empty check.
     */
    public NameRes(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
