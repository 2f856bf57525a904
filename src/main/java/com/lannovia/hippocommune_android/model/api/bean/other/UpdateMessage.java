/*
 * Describes an available app update as four fields that UpdateRes wraps; is_force is kept as raw
 * text, so its meaning is decided by the code that reads it.
 */
package com.lannovia.hippocommune_android.model.api.bean.other;

import java.util.List;

/**
 * 新版本信息：is_force 为更新方式，app_link 为安装包下载地址
 */
public class UpdateMessage {

    private String title;
    private String is_force;
    /**
     * desc holds several strings rather than one, and it stays null until set.
     */
    private List<String> desc;
    private String app_link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }
}
