/*
 * Plain mutable holder for one slide ad: the image address plus three possible click targets, one
 * of which status selects. Every field stays null until its setter runs.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 首页幻灯广告
 *
 * status 为点击后的跳转类型：1 链接(adv_imglink)，2 项目(projects_id)，3 房源(house_id)，其余见 AdvertisingAdapter
 */
public class Advertising {

    private String adv_imgurl;
    private String adv_imglink;
    /**
     * This is a String, not an int, so compare it with equals against "1", "2" or "3", never with
     * ==.
     */
    private String status;
    private String projects_id;
    private String house_id;

    public String getAdv_imgurl() {
        return adv_imgurl;
    }

    public void setAdv_imgurl(String adv_imgurl) {
        this.adv_imgurl = adv_imgurl;
    }

    public String getAdv_imglink() {
        return adv_imglink;
    }

    public void setAdv_imglink(String adv_imglink) {
        this.adv_imglink = adv_imglink;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
