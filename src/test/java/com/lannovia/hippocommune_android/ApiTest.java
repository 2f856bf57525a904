/*
 * Checks how the app reports failed requests. With the backend stopped, a login attempt shows the
 * connect-error toast and stores no token. On the coin screen, a refresh without a token sends the
 * user to login. A refresh with a token the server does not know shows the server's own refusal
 * text.
 */
package com.lannovia.hippocommune_android;

import android.widget.EditText;

import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** How every request ends: the server's refusal, a lost connection, and the token rules. */
public class ApiTest extends AppTestBase {

    @Test
    public void aStoppedServerShowsTheConnectError() {
        // Stopping the server that AppTestBase started makes the login request fail to connect.
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_activity_login)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_password_activity_login)).setText("123456");
        login.findViewById(R.id.text_login_button_activity_login).performClick();
        String connectError = login.getString(R.string.toast_connect_error);
        // The error arrives after the request fails on a background thread, so the looper is
        // turned until the toast appears.
        waitFor("the connect error", () -> connectError.equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must leave no token stored.
        assertEquals(null, AppCacheModel.getValue("token"));
    }

    @Test
    public void noTokenAsksForLoginAndAnUnknownTokenGetsTheServersRefusal() {
        CurrencyActivity coins = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        coins.onRefresh(); // the user pulls the balance card down
        // Without a token, the refresh starts LoginActivity and toasts a prompt instead of sending
        // a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
        assertEquals(coins.getString(R.string.toast_not_login_yet), ShadowToast.getTextOfLatestToast());

        // With a token the backend never issued, the next refresh reaches the server, and the
        // server's refusal message is what gets toasted.
        AppCacheModel.updateValue("token", "no-such-token");
        coins.onRefresh();
        waitFor("the server's answer", () -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
