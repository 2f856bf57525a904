/*
 * Carousel pager. A self-rescheduling Runnable on a main-thread Handler advances the page each
 * interval until stopAutoScroll removes it.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 横向自动轮播的ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，最后一页之后回到第一页
 */
public class AutoScrollHorizontalViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 5000;

    private long interval = DEFAULT_INTERVAL;

    /**
     * A main-looper Handler runs the task on the UI thread, where setCurrentItem must be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            // The task re-posts itself after each step, so one start call keeps paging until
            // stopAutoScroll. The pending task also keeps this view referenced.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public AutoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 翻页间隔（毫秒），在下一次翻页后生效
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing before posting keeps repeated start calls from stacking several loops that
        // would page faster.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        // 少于两页时无需翻页
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // With 3 pages at index 2, next is 3, so it jumps to 0 without animation instead of
            // sliding back across every page.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
