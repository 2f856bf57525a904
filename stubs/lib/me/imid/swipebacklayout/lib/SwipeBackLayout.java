/* Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), not served: a working replacement
 * with the members this app calls. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The swipe-back gesture of a SwipeBackActivity, fed with the activity's touch events. A drag that
 * starts within 20dp of the left edge and goes right moves the window's content with the finger
 * (the views under it get a cancel); let go past a third of the width, or flung right, the content
 * slides out and the activity finishes, otherwise it slides back. setEnableGesture(false) turns
 * the gesture off.
 */
public class SwipeBackLayout {

    private final Activity activity;
    private final int edgeSize;
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean enableGesture = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Returns true when the event belongs to a swipe-back drag and must not reach the views.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = enableGesture && ev.getX() <= edgeSize && getContent() != null;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                if (tracking) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                velocityTracker.addMovement(ev);
                float dx = ev.getX() - downX;
                if (!dragging) {
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        activity.getWindow().superDispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (Math.abs(ev.getY() - downY) > touchSlop) {
                        stopTracking();
                        return false;
                    } else {
                        return false;
                    }
                }
                getContent().setTranslationX(Math.max(0, dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                boolean wasDragging = dragging;
                if (wasDragging) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP
                            && velocityTracker.getXVelocity() > minFlingVelocity);
                }
                stopTracking();
                return wasDragging;
            default:
                return dragging;
        }
    }

    private void settle(boolean flung) {
        final View content = getContent();
        int width = content.getWidth();
        if (flung || content.getTranslationX() > width / 3f) {
            content.animate().translationX(width).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            });
        } else {
            content.animate().translationX(0).setDuration(200);
        }
    }

    private void stopTracking() {
        tracking = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** The root of the window's views, which the drag moves. */
    private View getContent() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
    }
}
