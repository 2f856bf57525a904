/*
 * Holds the three strings needed to share a page: title, description and URL. Each stays null
 * until set, and none of them is checked.
 */
package com.lannovia.hippocommune_android.model.api.bean;

/**
 * 分享信息：标题、描述和链接
 */
public class Share {

    private String share_title;
    private String share_desc;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
