/* Stand-in for UMeng share and sign-in (com.umeng.socialize), not served: a plain stand-in with the
 * members this app calls. No platform is rebuilt: every share and every sign-in answers onCancel. */
package com.umeng.socialize;

public class Config {

    /** The SDK's log switch; nothing here logs. */
    public static boolean DEBUG = false;
}
