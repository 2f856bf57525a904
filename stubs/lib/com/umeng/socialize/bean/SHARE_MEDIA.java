/* Stand-in for UMeng share and sign-in (com.umeng.socialize), not served: a plain stand-in with the
 * members this app calls. No platform is rebuilt: every share and every sign-in answers onCancel. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
