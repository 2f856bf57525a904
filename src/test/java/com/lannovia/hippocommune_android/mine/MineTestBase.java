package com.lannovia.hippocommune_android.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the Mine-area tests share: logging in to the Mine tab, following screens, tapping texts. */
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
        click(login, R.id.text_login_button_activity_login);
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

    /** waitFor with the clock moving on as well, so that layout passes and delayed posts run. */
    static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /** Lets a second of real time pass with the main looper running, to see that nothing (more) happens. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity started last, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; ButterKnife takes one click at a time, until the main looper has run again. */
    static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the dialog's positive button. */
    static void confirm(Dialog dialog) {
        press(dialog.findViewById(android.R.id.button1));
    }

    /** Taps the shown text (leading and trailing blanks aside): the nearest view from it up that reacts to clicks. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no \"" + text + "\" shown in " + screenText(root));
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) fail("\"" + text + "\" is not clickable");
            view = (View) view.getParent();
        }
        press(view);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }
}
