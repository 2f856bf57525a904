/* Stand-in for FlexboxLayout (com.google.android.flexbox), not served in a compatible form (the
 * served 3.x is built on androidx): a working replacement with the members this app calls. */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Lays its children out in rows like a flex-wrap row: the flow layout of the zhy stand-in, which
 * starts a new line where a child (with its margins) would pass the right edge.
 */
public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
