/*
 * Pairs a title with its text; ProjectIntroduceRes keeps a list of these, and both fields stay
 * null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

/**
 * 标题 + 内容（周边配套、交通信息）
 */
public class Info {

    private String title;
    private String info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
