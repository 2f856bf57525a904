/*
 * Vertical carousel built on the horizontal ViewPager. A page transformer turns each page's
 * sideways slide into an up-and-down one, and swapXY exchanges a touch's x and y in proportion to
 * the view's size, so an up-or-down drag reaches the pager as a sideways one. Automatic paging
 * works as in the horizontal version, through a self-rescheduling task on a main-thread Handler.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 纵向自动轮播的ViewPager（用于消息滚动）：页面上下切换，startAutoScroll 后每隔 interval 毫秒翻到下一页
 */
public class AutoScrollVerticalViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000;

    private long interval = DEFAULT_INTERVAL;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 将横向的翻页动画转换为纵向
        setPageTransformer(true, new VerticalPageTransformer());
        // Turns off the edge glow, which would still appear as a horizontal effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 翻页间隔（毫秒），在下一次翻页后生效
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        // Removing first keeps repeated start calls from running two loops at once.
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page there is nothing to rotate, but the task keeps
        // rescheduling itself.
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // Jumps from the last page back to the first without animation.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    /**
     * 交换触摸事件的横纵坐标，使上下滑动被当作左右滑动处理
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is 0, and the ratios would divide by zero, so the event is left
        // as it is.
        if (width == 0 || height == 0) {
            return ev;
        }
        // With width 300 and height 100, a touch at (30, 80) becomes (240, 10): each coordinate
        // keeps its fraction of the other axis.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // Changes the event in place and returns the same object, so the caller's event is altered
        // too.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Running swapXY a second time restores the event: (240, 10) maps back to (30, 80). The
        // second call lets children see real coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，交给子View处理
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event stays swapped here, since the pager consumes it and nothing else reads it
        // afterwards.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Positions beyond one page away are off screen, so they are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // 抵消ViewPager默认的横向位移，改为纵向位移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
