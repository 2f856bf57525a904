/* Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), not served: a working replacement
 * with the members this app calls. */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * An AppCompatActivity that can be swiped away: a drag from the left edge moves the screen with
 * the finger and, let go far enough, finishes the activity. getSwipeBackLayout()
 * .setEnableGesture(false) switches the gesture off.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackLayout != null && swipeBackLayout.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
