/*
 * Pairs one title with its list of selectable value strings; both are null until set, and the
 * getter returns the stored list without copying it.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * 早餐取餐方式及其可选时间
 */
public class BreakfastFetchTime {

    private String title;
    private List<String> value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
