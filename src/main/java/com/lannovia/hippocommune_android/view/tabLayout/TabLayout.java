/*
 * Subclasses the design library's TabLayout and only forwards each constructor, so the widget
 * behaves exactly as the library's while living in this package.
 */
package com.lannovia.hippocommune_android.view.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的TabLayout，行为与设计库的TabLayout相同（Tab、setupWithViewPager 等均继承自设计库）
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
