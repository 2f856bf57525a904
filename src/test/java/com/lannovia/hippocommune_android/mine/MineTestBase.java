package com.lannovia.hippocommune_android.mine;

import android.app.Activity;
import android.app.Dialog;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;

/** Steps the Mine-area tests share: logging in to the Mine tab, what the screens and dialogs show. */
abstract class MineTestBase extends AppTestBase {

    static final String RESIDENT = "13800138000";
    static final String TENANT = "13900139000";

    /** The main screen of the test, to pause and resume it as the screens above it come and go. */
    ActivityController<MainActivity> mainScreen;

    /**
     * Logs in the way loginAs does, with the main screen going to the back while the login screen
     * is up and coming to the front again after it; waits until the Mine tab shows the nickname.
     */
    MainActivity loginToMine(String phone, String nickname) {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.needLogin();
        leaveMain();
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.edit_phone_activity_login, phone);
        type(login, R.id.edit_password_activity_login, "123456");
        tap(login, R.id.text_login_button_activity_login);
        waitFor("login", login::isFinishing);
        backToMain();
        waitFor("the profile on the Mine tab", () -> text(main, R.id.text_name_fragment_mine).equals(nickname));
        return main;
    }

    /** The main screen goes to the back: another screen is opened over it. */
    void leaveMain() {
        mainScreen.pause().stop();
    }

    /** The main screen comes to the front again: the screens over it were closed. */
    void backToMain() {
        mainScreen.restart().resume();
    }

    /** Presses the dialog's positive button. */
    static void confirm(Dialog dialog) {
        press(dialog.findViewById(android.R.id.button1));
    }

    /** The texts the screen shows. */
    static String shown(Activity screen) {
        return screenText(screen.getWindow().getDecorView());
    }

    static String shown(Dialog dialog) {
        return screenText(dialog.getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }
}
