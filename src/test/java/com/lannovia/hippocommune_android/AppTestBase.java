package com.lannovia.hippocommune_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** The app's requests in flight in this test: each runs as one action on Rx's io threads (BasePresenter). */
    private static AtomicInteger requests;

    @Before
    public void startBackend() throws IOException, ReflectiveOperationException {
        letClicksThrough();
        AtomicInteger inFlight = requests = new AtomicInteger();
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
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

    /**
     * Turns the main looper, a frame of the clock at a time (so that layout passes and delayed posts run
     * too), until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idleFor(16);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until every request the app has sent is answered and its answer taken on the main thread.
     * Answers come back on their own threads: after a step that starts several reloads of a list, an older
     * answer landing after a newer one would leave the list as it was, and a press before then would act on it.
     */
    protected static void waitForAnswers() {
        do {
            waitFor("the answers in flight", () -> requests.get() == 0);
            settle();
        } while (requests.get() > 0);
    }

    /** The texts a user sees on the screen, in layout order (shown views only). */
    public static String screenText(View view) {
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

    /** The first shown TextView under root whose text, blanks aside, is the given one; or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the shown text: the nearest view from it up that takes clicks. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + screenText(root), view);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            assertTrue("\"" + text + "\" can't be pressed", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        press(view);
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /**
     * Presses the view and lets what the press posted run, as between two taps of a user. ButterKnife
     * takes the next press only once its posted re-enable has run, which a popup's views, outside any
     * window under Robolectric, never run: that is let through here, as the device's window would.
     */
    protected static void press(View view) {
        view.performClick();
        settle();
        letClicksThrough();
    }

    /** Lets the posted work of a press run and the screen lay out again (a few frames). */
    protected static void settle() {
        idleFor(50);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the chooser of a SimpleTextCard (its content area). */
    protected static void choose(View card) {
        press(card.findViewById(R.id.frame_content_view_simple_text_card));
    }

    /** The list row (a RecyclerView's item) that shows the text. */
    protected static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + screenText(root), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** What the popup window shown last shows. */
    protected static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** The screen the activity starts next (once it has), which must be of the class, built and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent[] next = {shadowOf(from).getNextStartedActivity()};
        if (next[0] == null) {
            waitFor("a screen started from " + from.getClass().getSimpleName(),
                    () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        }
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next[0]).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * The screen closed: its result reaches the screen that started it for a result (that start, and any
     * older one still waiting, is taken off the record).
     */
    protected static void returnResult(Activity caller, Activity closed) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (!started.intent.filterEquals(closed.getIntent()));
        shadowOf(caller).receiveResult(started.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    /** The user comes back to the screen (opened by follow) from the one above it: it resumes. */
    protected static void backTo(Activity screen) {
        CONTROLLERS.get(screen).pause().resume();
    }

    /** POSTs the form (name, value, name, value...) to the backend replacement and answers its JSON reply. */
    public static JsonObject post(BackendServer server, String path, String... form) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
