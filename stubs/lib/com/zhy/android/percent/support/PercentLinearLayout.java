/* Stand-in for zhy percent-support (com.zhy.android.percent.support), not served: a working
 * replacement with the members this app calls (a plain LinearLayout; no caller needs percent sizes). */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
