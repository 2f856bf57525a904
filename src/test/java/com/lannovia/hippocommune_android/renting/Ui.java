package com.lannovia.hippocommune_android.renting;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Finding and pressing what a user sees by its text. */
final class Ui {

    private Ui() {
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the text: the nearest view from it up that takes clicks. */
    static void press(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not on screen: " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /**
     * Clicks the view and runs what the click posted: ButterKnife's click listeners take no other
     * click until their posted re-enable has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Under a paused Choreographer a pending layout pass holds back posted work until its frame.
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** What the latest popup window shows. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses a text shown in the latest popup window. */
    static void pressInPopup(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        press(popup(), text);
    }

    /** Opens the chooser of a SimpleTextCard (its content area). */
    static void choose(View card) {
        click(card.findViewById(R.id.frame_content_view_simple_text_card));
    }

    /**
     * Waits as AppTestBase.waitFor does, but lets the clock run a frame at a time: for screens that
     * lay themselves out again on every layout pass, under a paused Choreographer.
     */
    static void waitFrames(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
