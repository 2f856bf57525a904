package com.lannovia.hippocommune_android;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement on a free port for each test, points the app at it, and lets
 * PandaApp's delayed start run. Requests run on Rx's io threads and answer on the main looper:
 * waitFor turns the looper until the screen shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException, ReflectiveOperationException {
        letClicksThrough();
        // FileProvider keeps the folders it resolved in a static cache, and each test has its own
        // files folder: an earlier test's folders would refuse this test's pictures.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = BackendServer.start(0);
        System.setProperty("hippo.api.base_url", server.baseUrl());
        idleFor(600);
    }

    @After
    public void stopBackend() {
        // Runs what is left, among it ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * ButterKnife takes a press only after the one before has been let through (a static flag it sets
     * again by a post to the main looper; a popup's views, outside any window under Robolectric, never
     * run that post): lets the next press through, as the device's window would.
     */
    protected static void letClicksThrough() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in the way a user does: a login-only tap on the main screen (needLogin) opens the login
     * screen, the user types phone and password and presses log in. Returns the main screen.
     */
    protected MainActivity loginAs(String phone, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.needLogin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_activity_login)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password_activity_login)).setText(password);
        login.findViewById(R.id.text_login_button_activity_login).performClick();
        waitFor("login", login::isFinishing);
        return main;
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts a user sees on the screen, in layout order (shown views only). */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
