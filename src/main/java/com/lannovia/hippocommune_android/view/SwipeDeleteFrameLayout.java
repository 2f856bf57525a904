/*
 * Lets a row's front child be dragged left to uncover the back child sitting at the right edge. A
 * ViewDragHelper receives the touch stream through onInterceptTouchEvent and onTouchEvent. Its
 * callback keeps the front view between -range and 0, and on release it starts an open or close
 * slide that computeScroll advances frame by frame. Each position change runs dispatchSwipeEvent,
 * which works out the status from the front view's left edge and reports changes to the listener.
 * onLayout reads range from the back view's width and places the front view according to the
 * stored status.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左滑删除的Item布局：第一个子View是删除区域（靠右，位于下层），第二个子View是内容（位于上层）。
 * 向左拖动内容露出删除区域，松手时根据位置和速度打开或关闭。
 */
public class SwipeDeleteFrameLayout extends FrameLayout {

    private enum Status {
        CLOSE, OPEN, DRAGGING
    }

    /**
     * Created once in the constructor with sensitivity 1.0, which keeps the helper's normal touch
     * slop.
     */
    private ViewDragHelper dragHelper;
    private View backView;
    private View frontView;
    // 可拖动的距离，即删除区域的宽度
    private int range;
    private Status status = Status.CLOSE;

    private OnSwipeLayoutListener swipeLayoutListener;

    public SwipeDeleteFrameLayout(Context context) {
        this(context, null);
    }

    public SwipeDeleteFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDeleteFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeLayoutListener(OnSwipeLayoutListener swipeLayoutListener) {
        this.swipeLayoutListener = swipeLayoutListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order fixes the roles: index 0 is the back view and index 1 is the front view.
        // These fields are set only after inflation, and onLayout relies on both of them.
        backView = getChildAt(0);
        frontView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recomputed on every layout. For example, with a back view 160 px wide, an open row has
        // its front view at left -160, and the back view is laid out from width − 160 to width.
        range = backView.getMeasuredWidth();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Placing the front view from the stored status means a relayout of an open row does not
        // snap it shut.
        int frontLeft = status == Status.OPEN ? -range : 0;
        frontView.layout(frontLeft, 0, frontLeft + width, height);
        backView.layout(width - range, 0, width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returns true so this layout keeps receiving the rest of the gesture after the down
        // event.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the slide one step. While it returns true, another frame is
        // posted, and that frame calls computeScroll again until the slide ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void open() {
        // smoothSlideViewTo returns false when the view is already at the target, and then no
        // frame is posted.
        if (dragHelper.smoothSlideViewTo(frontView, -range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchSwipeEvent() {
        if (swipeLayoutListener != null) {
            swipeLayoutListener.onDragging(this);
        }
        Status lastStatus = status;
        // Only the exact end positions count as OPEN or CLOSE. Every position in between is
        // DRAGGING.
        int left = frontView.getLeft();
        if (left == 0) {
            status = Status.CLOSE;
        } else if (left == -range) {
            status = Status.OPEN;
        } else {
            status = Status.DRAGGING;
        }
        // onDragging fires on every move, but the other callbacks fire only when the status
        // changes.
        if (lastStatus == status || swipeLayoutListener == null) {
            return;
        }
        if (status == Status.CLOSE) {
            swipeLayoutListener.onClose(this);
        } else if (status == Status.OPEN) {
            swipeLayoutListener.onOpen(this);
        } else if (lastStatus == Status.CLOSE) {
            swipeLayoutListener.onStartOpen(this);
        } else {
            swipeLayoutListener.onStartClose(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frontView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range tells the helper the child can be dragged sideways when it checks
            // touch slop. With a range of 0, drags starting on clickable content would not be
            // captured.
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 内容只能在 [-range, 0] 之间移动
            return Math.max(-range, Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 开始拖动后不再让父容器（列表）拦截事件
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Status is recomputed after each step of both a finger drag and a settle animation,
            // so onOpen and onClose fire when the slide finishes.
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens the row and any rightward fling closes it. With no
            // velocity, the halfway point decides: with range 160, left -100 is below -80 and
            // opens, while left -60 closes.
            if (xvel < 0 || (xvel == 0 && frontView.getLeft() < -range / 2)) {
                open();
            } else {
                close();
            }
        }
    }

    public interface OnSwipeLayoutListener {
        void onStartOpen(SwipeDeleteFrameLayout swipeLayout);

        void onOpen(SwipeDeleteFrameLayout swipeLayout);

        void onStartClose(SwipeDeleteFrameLayout swipeLayout);

        void onClose(SwipeDeleteFrameLayout swipeLayout);

        void onDragging(SwipeDeleteFrameLayout swipeLayout);
    }
}
