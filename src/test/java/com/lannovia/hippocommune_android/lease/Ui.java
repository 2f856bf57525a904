package com.lannovia.hippocommune_android.lease;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.WeakHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the lease tests do the way a user does: press a shown text, follow the screen it opened. */
final class Ui {

    private Ui() {
    }

    /** Presses the shown text (its nearest clickable view, itself or a parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            if (!(view.getParent() instanceof View)) fail("\"" + text + "\" can't be pressed");
            view = (View) view.getParent();
        }
        press(view);
    }

    /**
     * Presses the view and lets the main looper run, as between two taps of a user (ButterKnife
     * ignores a second press until then).
     */
    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's item) that shows the text. */
    static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no \"" + text + "\" shown");
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Taps the item of the list view (ListView, ExpandableListView) nearest to the shown text. */
    static void tapItem(View root, String text) {
        View item = find(root, text);
        if (item == null) fail("no \"" + text + "\" shown");
        while (!(item.getParent() instanceof AbsListView)) item = (View) item.getParent();
        AbsListView list = (AbsListView) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity just started, which must be of the class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** The screen closes and hands its result back to the one that started it for a result. */
    static void returnResult(Activity caller, Activity closed) {
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the screen (opened by next) from the one above it: it resumes. */
    static void backTo(Activity screen) {
        CONTROLLERS.get(screen).pause().resume();
    }

    /** The main screen's tab (0 home, 1 circle, 2 mine) as its fragment's view. */
    static View tab(MainActivity main, int index) {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).setCurrentItem(index);
        Fragment fragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    /** The dialog shown last, as its texts (empty when none is showing). */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The shown texts under the view, in layout order. */
    static String texts(View view) {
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
