/*
 * Settings flows reached from the Mine tab's gear: nickname, avatar, message switches and log out.
 * openSettings opens SettingsActivity and waits until the bound-phone card shows content. Child
 * screens are built from the intents their parents started, and each finished screen's result goes
 * back to its parent through returnResult. That call is what a test uses to check that values flow
 * back up the stack, for example from the edit screen to Settings and then to MainActivity. Server
 * state is read back through the get_user_info route with the app's token.
 */
package com.lannovia.hippocommune_android.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MessageSettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.ModifyImageActivity;
import com.lannovia.hippocommune_android.ui.imp.SettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.SingleEditActivity;
import com.lannovia.hippocommune_android.view.EnterCard;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Mine tab's settings: J07 the avatar through the image screen, J08 nickname, J09 message switches, J10 log out. */
public class SettingsTest extends AccountTestBase {

    @Test
    public void aNewNicknameIsSavedAndShownBackOnTheMineTab() throws Exception {
        MainActivity main = loginAs("13800138000", "123456");
        SettingsActivity settings = openSettings(main);
        tap(settings, R.id.card_nickname_activity_settings);
        SingleEditActivity edit = follow(settings, SingleEditActivity.class);
        // The edit screen arrives filled with the current nickname, and tapping the top bar's menu
        // saves the new one.
        assertEquals("河马住户", text(edit, R.id.edit_activity_single_edit));
        type(edit, R.id.edit_activity_single_edit, "小河马");
        tap(edit, R.id.frame_menu_view_top_layout);
        // The edit screen finishes only after the save, so its finishing marks the point where a
        // result exists to hand back.
        waitFor("the saved nickname", edit::isFinishing);

        returnResult(settings, edit);
        assertEquals("小河马", ((EnterCard) settings.findViewById(R.id.card_nickname_activity_settings)).getContent());
        settings.onBackPressed();
        // Leaving Settings hands its result to MainActivity, and the Mine tab shows the new name
        // without a refresh.
        backTo(main, settings);
        assertEquals("小河马", text(main, R.id.text_name_fragment_mine));
        assertEquals("小河马", nicknameOnServer());
    }

    /** Without an avatar the settings' head asks for a picture; with one it opens the image screen, whose menu picks another. */
    @Test
    public void anAvatarPickedInSettingsAndThenOnTheImageScreenIsUploadedAndShown() throws Exception {
        // This account is used because the test expects it to have no avatar yet, so the first tap
        // asks for a picture.
        MainActivity main = loginAs("13900139000", "123456");
        SettingsActivity settings = openSettings(main);
        tap(settings, R.id.image_head_activity_settings);
        MineTest.grantPhotoPermission(settings);
        MineTest.pickPicture(settings);
        waitFor("the first avatar", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String first = avatarOnServer();
        // After the first upload, the backend's avatar and the cached UserInfoModel must agree.
        assertEquals(first, UserInfoModel.getUserInfo().getAvatar());

        tap(settings, R.id.image_head_activity_settings);
        // Once an avatar exists, the same tap opens ModifyImageActivity, whose top-bar menu shows
        // the picture popup.
        ModifyImageActivity image = follow(settings, ModifyImageActivity.class);
        tap(image, R.id.frame_menu_view_top_layout);
        MineTest.pickPicture(image);
        // The image screen closes itself after the pick, and its result is relayed to Settings,
        // which then sets the second avatar.
        assertTrue(image.isFinishing());
        returnResult(settings, image);
        // The cached avatar is awaited until it differs from the first one before it is compared
        // with the server's.
        waitFor("the second avatar", () -> !first.equals(UserInfoModel.getUserInfo().getAvatar()));
        assertEquals(UserInfoModel.getUserInfo().getAvatar(), avatarOnServer());
    }

    @Test
    public void messageSwitchesKeepWhatTheUserSet() {
        MainActivity main = loginAs("13800138000", "123456");
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.card_new_message_activity_settings).performClick();
        Intent open = shadowOf(settings).peekNextStartedActivity();
        MessageSettingsActivity messages = follow(settings, MessageSettingsActivity.class);
        assertTrue(screenText(messages.getWindow().getDecorView()).contains("接收新消息通知 | 通知显示消息详情 | 声音 | 振动"));
        SwitchButton sounds = (SwitchButton) messages.findViewById(R.id.switch_sounds);
        boolean was = sounds.isChecked();
        // The switch is toggled by a down and up touch pair, not performClick, and the new state
        // must be stored as "true" or "false" under "switch_sounds".
        touch(sounds);
        assertEquals(String.valueOf(!was), AppCacheModel.getValue("switch_sounds"));

        // A new instance built from the same intent must read the stored value and show the
        // changed state.
        MessageSettingsActivity again = Robolectric.buildActivity(MessageSettingsActivity.class, open).setup().get();
        assertEquals(!was, ((SwitchButton) again.findViewById(R.id.switch_sounds)).isChecked());
    }

    @Test
    public void logOutReturnsToTheHomeTabAsAGuestAndLoginOnlyTapsAskForLoginAgain() {
        // The controller is kept so the test can later pause and resume MainActivity and deliver a
        // new intent to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // As a guest, the settings tap opens the login screen instead of Settings.
        tap(main, R.id.frame_settings_fragment_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.edit_phone_activity_login, "13800138000");
        type(login, R.id.edit_password_activity_login, "123456");
        tap(login, R.id.text_login_button_activity_login);
        waitFor("login", login::isFinishing);
        // The activity goes through pause and resume, as returning from the login screen would,
        // before the test waits for the credit score.
        controller.pause().resume();
        waitFor("the credit", () -> screenText(main.getWindow().getDecorView()).contains("信用分 | 650"));
        SettingsActivity settings = openSettings(main);

        // The exit button's confirm dialog must be accepted, and idleFor(0) then runs the queued
        // work before the toast and login state are checked.
        tap(settings, R.id.text_exit_button_activity_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PandaApp.isLogin());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).setCurrentItem(2);
        // The home intent that Settings started is delivered to the existing MainActivity rather
        // than to a new one.
        controller.newIntent(home);
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).getCurrentItem());
        assertEquals("未登录", text(main, R.id.text_name_fragment_mine));
        // No trace of the previous account's score may remain after log out.
        assertFalse("the last account's credit", screenText(main.getWindow().getDecorView()).contains("650"));
        tap(main, R.id.frame_settings_fragment_mine);
        follow(main, LoginActivity.class);
    }

    private SettingsActivity openSettings(MainActivity main) {
        tap(main, R.id.frame_settings_fragment_mine);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // The bound-phone card gets content only once the profile has loaded, so the tests act on
        // Settings only after that.
        waitFor("the settings' profile", () -> ((EnterCard) settings.findViewById(R.id.card_bind_phone_activity_settings))
                .getContent().length() > 0);
        return settings;
    }

    /** The Mine tab gets what Settings hands back when the user leaves it. */
    private static void backTo(MainActivity main, Activity settings) {
        // Only a finished Settings has a result to give, so it must be finishing before that
        // result is passed to the Mine tab.
        assertTrue(settings.isFinishing());
        returnResult(main, settings);
    }

    private static void touch(View view) {
        // ACTION_DOWN and then ACTION_UP 50 ms later at the same point (10, 10) form a tap. The
        // following idle lets the switch's animation and listeners finish.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(1000);
    }

    private String nicknameOnServer() throws Exception {
        // The nickname comes from the backend's view of the logged-in user, not from the app's
        // cache.
        return post(server, "mine/get_user_info", "token", AppCacheModel.getValue("token"))
                .getAsJsonObject("data").get("nickname").getAsString();
    }

    private String avatarOnServer() throws Exception {
        // The backend's avatar URL is compared with UserInfoModel's cached one.
        return post(server, "mine/get_user_info", "token", AppCacheModel.getValue("token"))
                .getAsJsonObject("data").get("avatar").getAsString();
    }
}
