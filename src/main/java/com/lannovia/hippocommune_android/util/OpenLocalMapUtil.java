/*
 * Opens driving directions to one destination in whichever map app is installed, or in a web route
 * page if neither is. openMap asks isInstalled about Baidu Map first and Gaode second, builds that
 * app's deep-link URI with the matching coordinate pair, and starts it as a single ACTION_VIEW
 * intent.
 */
package com.lannovia.hippocommune_android.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起本地地图导航
 */
public class OpenLocalMapUtil {

    /**
     * Each package name is used twice: isInstalled checks it, and setPackage pins the intent to
     * that app.
     */
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_MAP_PACKAGE = "com.autonavi.minimap";

    /**
     * 导航到目的地: Baidu Map gets the Baidu (BD-09) coordinates, Gaode gets the decrypted
     * (GCJ-02) ones. Without either app, the Baidu web route page opens in the browser.
     *
     * @param bdLatitude   百度纬度
     * @param bdLongitude  百度经度
     * @param gcjLatitude  国测局纬度
     * @param gcjLongitude 国测局经度
     * @param city         所在城市（网页导航用）
     */
    public static void openMap(Activity activity, double bdLatitude, double bdLongitude,
                               double gcjLatitude, double gcjLongitude, String city) {
        // The app's visible label goes into the src or sourceApplication parameter. Uri.encode
        // keeps a label with spaces or Chinese characters from breaking the query string.
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent intent;
        if (isInstalled(activity, BAIDU_MAP_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                    + bdLatitude + "," + bdLongitude + "|name:" + Uri.encode("目的地")
                    + "&mode=driving&src=" + Uri.encode(appName)));
            // Pinning the package keeps any other app that claims the baidumap scheme from taking
            // the intent.
            intent.setPackage(BAIDU_MAP_PACKAGE);
        } else if (isInstalled(activity, GAODE_MAP_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                    + Uri.encode(appName) + "&dlat=" + gcjLatitude + "&dlon=" + gcjLongitude
                    + "&dname=" + Uri.encode("目的地") + "&dev=0&t=0"));
            intent.setPackage(GAODE_MAP_PACKAGE);
        } else {
            // This intent has no package set, so any app that views http links, usually a browser,
            // can open it. Only this branch sends the city, as the region parameter.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/direction?destination=latlng:"
                    + bdLatitude + "," + bdLongitude + "|name:" + Uri.encode("目的地")
                    + "&mode=driving&region=" + Uri.encode(city) + "&output=html&src=" + Uri.encode(appName)));
        }
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, and nothing in this method catches it.
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // Flags 0 asks for no extra package data, so the call only tests whether the package
            // exists. NameNotFoundException is the "not installed" answer.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
