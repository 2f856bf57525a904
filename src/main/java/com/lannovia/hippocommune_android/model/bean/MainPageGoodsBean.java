/*
 * Plain mutable holder for one recommended item on the home page: name, price, image address,
 * project id, category id, and a type that chooses where a click leads. Every field is a String
 * and stays null until set.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 首页推荐商品
 *
 * type 为点击后进入的业务类型，4、5 进入早餐，其余进入商城
 */
public class MainPageGoodsBean {

    private String good_name;
    /**
     * Kept as text and never parsed here. Any arithmetic needs a parse that can fail on an empty
     * or malformed value.
     */
    private String good_price;
    private String img_url;
    private String projects_id;
    private String type;
    private String cateid;

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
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
