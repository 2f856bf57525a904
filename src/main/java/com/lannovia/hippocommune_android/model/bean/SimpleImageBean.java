/*
 * Plain mutable holder for one weekly recommended picture: title, image address, project id, type
 * and category id, all Strings that stay null until set. It has the same type, projects_id and
 * cateid fields as MainPageGoodsBean, so click routing can read the same three values from either
 * class.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 首页“一周”推荐图片
 *
 * type 的含义与 MainPageGoodsBean 相同
 */
public class SimpleImageBean {

    private String title;
    private String img_url;
    private String projects_id;
    private String type;
    private String cateid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }
}
