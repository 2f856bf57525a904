/* Stand-in for UMeng share and sign-in (com.umeng.socialize), not served: a plain stand-in with the
 * members this app calls. No platform is rebuilt: every share and every sign-in answers onCancel. */
package com.umeng.socialize;

/**
 * Platform keys; no platform is contacted, so they are not kept.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
