package com.lannovia.hippocommune_android.account;

import com.lannovia.hippocommune_android.AppTestBase;

import org.robolectric.annotation.Config;

import stubserver.BackendServer;

/** The account tests: toasts with their views, and the server's answer to a login. */
@Config(shadows = ToastWithView.class)
abstract class AccountTestBase extends AppTestBase {

    /** The retcode the server answers to a login with this phone and password ("0": it logs in). */
    static String login(BackendServer server, String phone, String password) {
        return post(server, "account/login", "phone", phone, "password", password).get("retcode").getAsString();
    }
}
