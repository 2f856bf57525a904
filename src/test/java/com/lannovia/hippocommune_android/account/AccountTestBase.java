package com.lannovia.hippocommune_android.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;



import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The steps the account tests share: tapping, typing, and following the screen a tap opens. */
@Config(shadows = ToastWithView.class)
abstract class AccountTestBase extends AppTestBase {

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap in a popup. Robolectric leaves a popup's views out of any window, so the view's post that lets
     * ButterKnife take the next tap never runs: it is let through here, as the device's window would.
     */
    static void tapInPopup(PopupWindow pop, int id) {
        pop.getContentView().findViewById(id).performClick();
        letClicksThrough();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity has just started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(shadowOf(from).getNextStartedActivity(), cls);
    }

    /** The screen the activity starts once the backend has answered. */
    static <T extends Activity> T waitForNext(Activity from, Class<T> cls) {
        return open(waitForStarted(from), cls);
    }

    static Intent waitForStarted(Activity from) {
        Intent[] found = new Intent[1];
        waitFor("the next screen", () -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
