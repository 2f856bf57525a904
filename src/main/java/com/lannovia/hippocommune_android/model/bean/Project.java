/*
 * Plain mutable holder for one project: id, title, address and cover image address. All are
 * Strings with no checks, and each stays null until its setter runs.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 项目（楼盘）
 *
 * premise_imgs 为项目封面图片地址
 */
public class Project {

    private String id;
    private String projects_title;
    private String address;
    private String premise_imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPremise_imgs() {
        return premise_imgs;
    }

    public void setPremise_imgs(String premise_imgs) {
        this.premise_imgs = premise_imgs;
    }
}
