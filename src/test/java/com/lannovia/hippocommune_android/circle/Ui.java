package com.lannovia.hippocommune_android.circle;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

import static org.robolectric.Shadows.shadowOf;

/** Steps on the screens: taps as a user makes them, the rows of the lists. */
final class Ui {

    private Ui() {
    }

    /**
     * Clicks the view and lets the main looper run, as the time between two taps does (ButterKnife's
     * click listeners take one tap per frame).
     */
    static void tap(View view) {
        if (!view.performClick()) throw new AssertionError("nothing listens to " + view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** The list of the pager's page (a SimpleListFragment). */
    static RecyclerView recycler(ViewPager pager, int page) {
        SimpleListFragment<?> list = (SimpleListFragment<?>) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return list.swipeRecycler.getRecyclerView();
    }
}
