/* Stand-in for the Tencent open SDK (com.tencent.tauth), not served: a plain stand-in with the
 * members this app calls. No QQ service is rebuilt; the app only creates the instance. */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
