/*
 * A LinearLayout base for pager indicators that keeps the ViewPager and its data list and reports
 * the count and position to subclasses through two callbacks. setupWithViewPager must be called
 * first, because notifyDataSetChanged reads both fields. For example, with three items and pager
 * item 7, the subclass receives 7 % 3 = 1.
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * ViewPager 指示器基类：与 ViewPager 及其数据列表绑定，数据数量和当前页变化时通知子类重绘。
 * 当前页按数据数量取余，适用于无限轮播的适配器。
 */
public abstract class ViewPagerIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private List<?> mDataList;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定 ViewPager；dataList 为适配器使用的同一个列表，内容变化后调用 notifyDataSetChanged
     */
    public void setupWithViewPager(ViewPager viewPager, List<?> dataList) {
        mViewPager = viewPager;
        mDataList = dataList;
        // Each call adds one more page listener, and none is removed here. The listener reads
        // mDataList at swipe time, so it sees the list's current size.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int count = mDataList.size();
                // With an empty list the modulo would divide by zero, so the page change is not
                // reported.
                if (count > 0) {
                    onSelectPositionChanged(position % count);
                }
            }
        });
        // Reports the initial count and the pager's current page at once, without waiting for a
        // swipe.
        notifyDataSetChanged();
    }

    /**
     * 数据列表变化后刷新指示器
     */
    public void notifyDataSetChanged() {
        // The count is reported before the position. NumberIndicator depends on this order for its
        // mCount.
        int count = mDataList.size();
        onCountChanged(count);
        // An empty list reports position 0 instead of taking a modulo by zero.
        onSelectPositionChanged(count == 0 ? 0 : mViewPager.getCurrentItem() % count);
    }

    /**
     * 页数变化
     */
    protected abstract void onCountChanged(int count);

    /**
     * 当前页变化，position 为数据列表中的位置
     */
    protected abstract void onSelectPositionChanged(int position);
}
