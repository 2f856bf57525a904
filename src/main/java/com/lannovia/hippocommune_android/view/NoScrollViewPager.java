/*
 * ViewPager that ignores every touch, so pages change only through code calls to setCurrentItem.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager，页面只能通过 setCurrentItem 切换（如首页的底部Tab）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false lets child views receive every touch event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸事件全部交给子View
        return false;
    }

    /**
     * Returning false means drags never turn pages, and the event goes back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不处理滑动
        return false;
    }
}
