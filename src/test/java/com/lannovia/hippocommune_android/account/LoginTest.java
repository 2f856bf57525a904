/*
 * Drives the login screens as a user would against the backend replacement, then checks both the
 * app's state and the server's records. Phone login is checked for three cases: success, refusal
 * of an empty or ten-digit phone before any request, and a wrong password. The QQ and WeChat paths
 * inject a profile into LoginActivity's private authListener by reflection. They then go through
 * BindPhoneActivity, where the test reads the SMS code from the server's store, and, for a new
 * phone, through PasswordActivity. Afterwards the test posts logins straight to the server to show
 * that the accounts and open ids exist.
 */
package com.lannovia.hippocommune_android.account;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.BindPhoneActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PasswordActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 log in with phone and password; J03 QQ / WeChat sign-in and the phone binding behind it. */
public class LoginTest extends AccountTestBase {

    @Test
    public void loginFromALoginOnlyTapOnTheMineTabShowsTheProfile() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The Mine tab's settings area needs a login, so a guest's tap toasts a prompt and starts
        // LoginActivity.
        tap(main, R.id.frame_settings_fragment_mine);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = follow(main, LoginActivity.class);
        // The login screen's texts are checked as one run of screenText output, in layout order
        // and separated by " | ".
        assertTrue(screenText(login.getWindow().getDecorView()).contains("登录 | QQ登录 | 微信登录 | 注册 | 忘记密码 | 关闭 | 用户协议"));
        logIn(login, "13800138000", "123456");
        // The login screen finishes only after the server's answer is taken on the main thread, so
        // the test waits for that.
        waitFor("login", login::isFinishing);

        assertTrue(PandaApp.isLogin());
        assertEquals("河马住户", UserInfoModel.getUserInfo().getNickname());
        // Simulates coming back from the login screen, after which the Mine tab is expected to
        // show the stored nickname.
        controller.pause().resume();
        waitFor("the Mine tab's profile", () -> text(main, R.id.text_name_fragment_mine).equals("河马住户"));
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the eleven in the valid number, are refused as malformed, not
        // as empty.
        logIn(login, "1380013800", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Half a second of looper time gives any request the chance to be answered; the screen
        // must still be open and nobody logged in.
        idleFor(500);
        assertFalse(login.isFinishing());
        assertFalse(PandaApp.isLogin());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800138000", "654321");
        // The toast text comes from the server's reply, so the test waits for it rather than
        // reading it at once.
        waitFor("the server's answer", () -> "密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PandaApp.isLogin());
    }

    /** The QQ stand-in answers cancel; a platform that answers a profile leads to binding a new phone and a password. */
    @Test
    public void qqSignInBindsANewPhoneThroughRegistration() throws Exception {
        LoginActivity login = loginScreenFromMain();
        tap(login, R.id.image_login_with_qq_activity_login);
        idleFor(200);
        // The cancelled sign-in starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // QQ's profile carries its id under "uid".
        authAnswers(login, SHARE_MEDIA.QQ, "uid", "qq-open-1");
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        // askCode takes the code type under which the server's store files the code sent for this
        // request.
        String code = askCode(bind, "13500135001", "1");
        type(bind, R.id.edit_verify_activity_bind_phone, code);
        tap(bind, R.id.text_login_button_activity_bind_phone);
        // For a phone with no account, binding goes on to PasswordActivity to set a password.
        PasswordActivity password = follow(bind, PasswordActivity.class);
        type(password, R.id.edit_password_activity_password, "abcdef");
        // A confirmation that differs in its last letter is refused locally with a toast; retyping
        // it to match completes registration.
        type(password, R.id.edit_confirm_password_activity_password, "abcdeg");
        tap(password, R.id.text_complete_button_activity_password);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.edit_confirm_password_activity_password, "abcdef");
        tap(password, R.id.text_complete_button_activity_password);

        // Completing the password step leads to a LoginActivity, by which point the user is
        // already logged in.
        follow(password, LoginActivity.class);
        assertTrue(PandaApp.isLogin());
        // The new phone logs in on the server with the chosen password, and the QQ open id, under
        // login type "2", now logs in too.
        assertEquals("0", login(server, "13500135001", "abcdef"));
        assertEquals("0", qcLogin("2", "qq-open-1"));
    }

    /** A WeChat profile whose phone is already registered is bound to that account and logs it in. */
    @Test
    public void weChatSignInBindsARegisteredPhoneAndLogsIn() throws Exception {
        LoginActivity login = loginScreenFromMain();
        tap(login, R.id.image_login_with_we_chat_activity_login);
        // WeChat's profile carries its id under "openid" rather than "uid".
        authAnswers(login, SHARE_MEDIA.WEIXIN, "openid", "wx-open-1");
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        String code = askCode(bind, "13900139000", "3");
        type(bind, R.id.edit_verify_activity_bind_phone, code);
        tap(bind, R.id.text_login_button_activity_bind_phone);
        // For an already registered phone, the bind screen logs in and finishes without a password
        // step, and the login screen behind it finishes as well.
        waitFor("the bound login", bind::isFinishing);
        assertTrue(PandaApp.isLogin());
        assertTrue(login.isFinishing());
        assertEquals("0", qcLogin("1", "wx-open-1"));
    }

    /**
     * The Mine tab's head image is another login-only tap, which opens LoginActivity for a guest.
     */
    private LoginActivity loginScreenFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.image_head_fragment_mine);
        return follow(main, LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.edit_phone_activity_login, phone);
        type(login, R.id.edit_password_activity_login, password);
        tap(login, R.id.text_login_button_activity_login);
    }

    /** What a sign-in platform answers once the user allows it: the profile the login screen reads. */
    private static void authAnswers(LoginActivity login, SHARE_MEDIA platform, String idKey, String openId) throws Exception {
        // The listener is private, so it is read by reflection and called directly with the
        // platform, an action value and the profile.
        Field field = LoginActivity.class.getDeclaredField("authListener");
        field.setAccessible(true);
        Map<String, String> profile = new HashMap<>();
        profile.put(idKey, openId);
        // Together with the id, the name and icon URL make up the profile that the login screen
        // reads.
        profile.put("name", "河马新人");
        profile.put("iconurl", "http://127.0.0.1/head.png");
        ((UMAuthListener) field.get(login)).onComplete(platform, 2, profile);
    }

    private String askCode(BindPhoneActivity bind, String phone, String codeType) {
        type(bind, R.id.edit_phone_activity_bind_phone, phone);
        tap(bind, R.id.text_get_verify_code_activity_bind_phone);
        // Waits until the server has recorded a code for this phone and type and the app's latest
        // dialog has closed, so the bind screen is ready for the code.
        waitFor("the SMS code and the app's answer", () -> server.store().lastCode(phone, codeType) != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return server.store().lastCode(phone, codeType);
    }

    /**
     * Posts a third-party login straight to the server; a retcode of "0" shows that the open id is
     * bound to an account.
     */
    private String qcLogin(String loginType, String openId) throws Exception {
        return post(server, "account/qc_login", "login_type", loginType, "open_id", openId).get("retcode").getAsString();
    }
}
