/*
 * Lets a nested scrolling child's upward drag and fling move this scroll view first. Pre-scroll
 * distance is offered to this view's own nested scrolling parent, then this view scrolls by any
 * positive dy left. What it took is added to consumed, and the child scrolls only the rest.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可与内部嵌套滚动的子View（如 RecyclerView）联动的 NestedScrollView：
 * 子View向上滑动时先由本View滚动，直到本View滚到底部后再交给子View滚动；
 * 子View向下滑动到顶部后剩余的距离由本View继续滚动（NestedScrollView 默认处理）。
 */
public class NestedParentScrollView extends NestedScrollView {

    public NestedParentScrollView(Context context) {
        super(context);
    }

    public NestedParentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedParentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 外层（如下拉刷新）优先处理
        int[] parentConsumed = new int[2];
        if (dispatchNestedPreScroll(dx, dy, parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
        // 向上滑动且本View还能向下滚动时，先由本View消费剩余的距离
        int remaining = dy - consumed[1];
        if (remaining > 0 && canScrollVertically(1)) {
            int oldScrollY = getScrollY();
            scrollBy(0, remaining);
            // Consumption is the real change in scrollY, not remaining, because the scroll stops
            // at the bottom. For example, remaining 30 with 12 px left to scroll reports 12, so
            // the child still gets 18.
            consumed[1] += getScrollY() - oldScrollY;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // 向上快速滑动且本View还能向下滚动时，由本View处理惯性滑动
        if (velocityY > 0 && canScrollVertically(1)) {
            // Returning true tells the child this view took the fling, so the child does not fling
            // as well.
            fling((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }
}
