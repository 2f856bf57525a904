/*
 * Plain holder for one home navigation entry built in code; the constructor sets all four fields
 * at once and the setters can replace each one later. Unlike HomeInfo's nested NavigationBean, the
 * icon is an int and the entry carries a Class to open.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

/**
 * 首页功能入口的本地配置：名称、图标、链接和要打开的界面
 */
public class NavigationBean {

    private String navigation_name;
    private int navigation_img;
    private String navigation_url;
    /**
     * Class<?> is unbounded, so any class is accepted, and a null passed to the constructor or
     * setter is stored as given.
     */
    private Class<?> functionActivity;

    public NavigationBean(String navigation_name, int navigation_img, String navigation_url, Class<?> functionActivity) {
        this.navigation_name = navigation_name;
        this.navigation_img = navigation_img;
        this.navigation_url = navigation_url;
        this.functionActivity = functionActivity;
    }

    public String getNavigation_name() {
        return navigation_name;
    }

    public void setNavigation_name(String navigation_name) {
        this.navigation_name = navigation_name;
    }

    public int getNavigation_img() {
        return navigation_img;
    }

    public void setNavigation_img(int navigation_img) {
        this.navigation_img = navigation_img;
    }

    public String getNavigation_url() {
        return navigation_url;
    }

    public void setNavigation_url(String navigation_url) {
        this.navigation_url = navigation_url;
    }

    public Class<?> getFunctionActivity() {
        return functionActivity;
    }

    public void setFunctionActivity(Class<?> functionActivity) {
        this.functionActivity = functionActivity;
    }
}
