package com.lannovia.hippocommune_android.circle;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.Predicate;

import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import static com.lannovia.hippocommune_android.AppTestBase.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the screens: started screens, the rows of the lists. */
final class Ui {

    private Ui() {
    }

    /**
     * The screen the activity has started for a result, once it has (Robolectric records every start
     * app-wide, plain ones too: those before it are passed over).
     */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<? extends Activity> screen) {
        return startedForResult(activity, screen.getSimpleName(), intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(screen.getName()));
    }

    static ShadowActivity.IntentForResult startedForResult(Activity activity, String what, Predicate<Intent> wanted) {
        ShadowActivity.IntentForResult[] found = {null};
        waitFor(what + " started", () -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && wanted.test(next.intent)) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Scrolls the list down to its end the way a finger does, a screen at a time (from a little up when it is there already). */
    static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.scrollBy(0, -10);
        int i = 0;
        do {
            list.scrollBy(0, Math.max(list.getHeight(), 100));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (list.canScrollVertically(1) && ++i < 100);
    }

    /** Pulls the list down, as a user does to reload it. */
    static void pullToRefresh(RecyclerView list) {
        ViewParent parent = list.getParent();
        while (!(parent instanceof SwipeRecyclerView)) parent = parent.getParent();
        ((SwipeRecyclerView) parent).onRefresh();
    }

    /** The list of the pager's page (a SimpleListFragment). */
    static RecyclerView recycler(ViewPager pager, int page) {
        SimpleListFragment<?> list = (SimpleListFragment<?>) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return list.swipeRecycler.getRecyclerView();
    }
}
