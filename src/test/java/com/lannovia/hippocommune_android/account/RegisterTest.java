/*
 * Registration and password reset, driven through the real screens against the stub backend. The
 * SMS code is read from the server's store rather than the screen. Each outcome is confirmed by
 * logging in directly with login(server, ...), which returns the backend's result code ("0" means
 * success).
 */
package com.lannovia.hippocommune_android.account;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.ForgetPasswordActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J04 register with an SMS code; J05 reset the password. */
public class RegisterTest extends AccountTestBase {

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() throws Exception {
        // While logged out, tapping the Mine tab's head opens the login screen, so both flows
        // start from MainActivity as a user would.
        LoginActivity login = loginScreenFromMain();
        tap(login, R.id.text_register_activity_login);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The screen's texts are compared in layout order, joined by " | ", so a missing or
        // reordered label fails the test.
        assertTrue(screenText(register.getWindow().getDecorView()).contains("获取验证码 | 关闭 | 注册 | 已有账号，去登录 | 用户协议"));
        type(register, R.id.edit_phone_activity_register, "13600136000");
        tap(register, R.id.text_get_verify_code_activity_register);
        // The test waits until the backend has issued a code for this phone with code type "1",
        // and the reset flow uses type "2".
        String code = waitForCode("13600136000", "1");
        type(register, R.id.edit_verify_activity_register, code);
        type(register, R.id.edit_password_activity_register, "abc123");
        tap(register, R.id.text_register_button_activity_register);

        waitFor("the registered login", register::isFinishing);
        // A successful registration closes the login screen under the register screen too, and it
        // leaves the app logged in.
        assertTrue(login.isFinishing());
        assertTrue(PandaApp.isLogin());
        // The new credentials must also work against the backend itself, not only inside the app.
        assertEquals("0", login(server, "13600136000", "abc123"));
    }

    @Test
    public void aShortPasswordIsRefusedBeforeRegistering() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edit_phone_activity_register, "13600136000");
        type(register, R.id.edit_verify_activity_register, "123456");
        // "abc12" has five characters, one fewer than the six the toast requires.
        type(register, R.id.edit_password_activity_register, "abc12");
        tap(register, R.id.text_register_button_activity_register);
        assertEquals("密码长度为6到16位", ShadowToast.getTextOfLatestToast());
        // Pending work gets time to run, so the checks that no login happened and that the account
        // does not exist mean something. The backend answers "102" for this phone and password,
        // not the success code "0".
        idleFor(500);
        assertFalse(PandaApp.isLogin());
        assertEquals("102", login(server, "13600136000", "abc12"));
    }

    @Test
    public void theLogInLinkOfTheRegisterScreenOpensTheLoginScreen() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen's login link starts LoginActivity and finishes the register screen
        // itself.
        tap(register, R.id.text_log_in_activity_register);
        follow(register, LoginActivity.class);
        assertTrue(register.isFinishing());
    }

    @Test
    public void aResetPasswordWorksAtTheNextLogin() throws Exception {
        LoginActivity login = loginScreenFromMain();
        tap(login, R.id.text_forget_password_activity_login);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.text_phone_number_activity_forget_password, "13900139000");
        tap(forget, R.id.text_get_verify_code_activity_forget_password);
        type(forget, R.id.edit_verify_activity_forget_password, waitForCode("13900139000", "2"));
        type(forget, R.id.edit_new_pass_activity_forget_password, "new-pass-1");
        // The reset screen was started from the login screen, which stays open for the checks that
        // follow.
        tap(forget, R.id.text_login_button_activity_forget_password);
        waitFor("the reset", forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_phone_activity_login, "13900139000");
        type(login, R.id.edit_password_activity_login, "123456");
        tap(login, R.id.text_login_button_activity_login);
        // The old password must now fail with the error toast before the new one succeeds on the
        // same screen.
        waitFor("the old password refused", () -> "密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_password_activity_login, "new-pass-1");
        tap(login, R.id.text_login_button_activity_login);
        waitFor("login with the new password", login::isFinishing);
        assertTrue(PandaApp.isLogin());
    }

    private LoginActivity loginScreenFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.image_head_fragment_mine);
        return follow(main, LoginActivity.class);
    }

    private String waitForCode(String phone, String codeType) {
        // lastCode is null until the backend has sent a code, so the test polls for it and then
        // reads it once more.
        waitFor("the SMS code", () -> server.store().lastCode(phone, codeType) != null);
        return server.store().lastCode(phone, codeType);
    }
}
