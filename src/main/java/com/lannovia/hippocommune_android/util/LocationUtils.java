/*
 * Converts coordinates to and from Baidu map coordinates with a fixed polar adjustment; both
 * methods take latitude before longitude and return a two-element array of latitude then
 * longitude.
 */
package com.lannovia.hippocommune_android.util;

/**
 * 地图定位处理
 */
public class LocationUtils {

    private static final double X_PI = 52.35987755982988;

    /**
     * 根据计算方式将原始经纬度转换成百度地图经纬度
     *
     * @param originLatitude  原始纬度
     * @param originLongitude 原始经度
     * @return 百度地图 double[0]-->纬度 double[1]-->经度
     */
    public static double[] bdEncrypt(double originLatitude, double originLongitude) {
        double x = originLongitude;
        double y = originLatitude;
        // The radius gets a small sine term and the angle a small cosine term, then fixed offsets
        // are added to longitude (0.0065) and latitude (0.006).
        double z = Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0)) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);

        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new double[]{bd_lat, bd_lng};
    }

    /**
     * 根据计算方式将百度地图经纬度转换成原始经纬度
     *
     * @param baiduLatitude  百度地图纬度
     * @param baiduLongitude 百度地图经度
     * @return 原始地图 double[0]-->纬度 double[1]-->经度
     */
    public static double[] bdDecrypt(double baiduLatitude, double baiduLongitude) {
        // Reverses the steps in the opposite order, removing the offsets first, but the correction
        // terms are evaluated at shifted coordinates, so a round trip matches only approximately.
        double x = baiduLongitude - 0.0065;
        double y = baiduLatitude - 0.006;
        double z = Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0)) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);

        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);

        return new double[]{lat, lng};
    }

}
