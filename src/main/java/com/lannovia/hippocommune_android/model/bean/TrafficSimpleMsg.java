/*
 * Plain mutable holder for one transit entry with route, type and description strings. It does no
 * parsing or checking, so each value stays null until its setter runs.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 交通信息：线路、方式与说明
 */
public class TrafficSimpleMsg {

    private String route;
    private String type;
    private String description;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
