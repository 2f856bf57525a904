package com.lannovia.hippocommune_android.value;

/**
 * 全局常量
 *
 * The two values below come from the server: MainPagePresenter overwrites them on every home page
 * load, so readers always see the latest response. They are empty until the first load.
 */
public class Constant {

    /**
     * 商城网页地址（首页超市、水果、夜宵入口打开）
     */
    public static String URL_JD = "";

    /**
     * 客服电话服务时间
     */
    public static String SERVICE_TIME = "";
}
