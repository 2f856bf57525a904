/* Stand-in for the JPush client (cn.jpush.android.api), not served in a compatible form (the served
 * jiguang SDK is the server side): a plain stand-in with the members this app calls. No push
 * service is rebuilt: init does nothing, the registration id is a stable id made on this install,
 * and the app's receiver is driven by broadcasts carrying JPush's action and extra names. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_local";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
    }

    /**
     * The id this install is known by: made once (a random UUID without dashes) and kept in the
     * app's SharedPreferences, so every call returns the same id until the app's data is cleared.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
