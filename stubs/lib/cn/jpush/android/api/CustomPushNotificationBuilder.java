/* Stand-in for the JPush client (cn.jpush.android.api), not served in a compatible form (the served
 * jiguang SDK is the server side): a plain stand-in with the members this app calls. No push
 * service is rebuilt: init does nothing, the registration id is a stable id made on this install,
 * and the app's receiver is driven by broadcasts carrying JPush's action and extra names. */
package cn.jpush.android.api;

import android.content.Context;

/**
 * A notification layout (layout id and the ids of its icon, title and content views) with the
 * status bar and layout icons; nothing is posted with it.
 */
public class CustomPushNotificationBuilder {

    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId,
                                         int titleViewId, int contentViewId) {
    }
}
