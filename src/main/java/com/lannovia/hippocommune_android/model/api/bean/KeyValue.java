/*
 * A title and value pair for one display row. The no-argument constructor leaves both null for the
 * setters to fill, while the other constructor sets both at once.
 */
package com.lannovia.hippocommune_android.model.api.bean;

/**
 * 标题 + 内容 的一行信息（订单详情、报名信息等）
 */
public class KeyValue {

    private String title;
    private String value;

    public KeyValue() {
    }

    public KeyValue(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
