/* Stand-in for UMeng share and sign-in (com.umeng.socialize), not served: a plain stand-in with the
 * members this app calls. No platform is rebuilt: every share and every sign-in answers onCancel. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
