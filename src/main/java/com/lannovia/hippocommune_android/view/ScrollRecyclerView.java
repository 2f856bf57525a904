/*
 * A RecyclerView meant to sit inside an outer scrolling view. It turns off its own nested
 * scrolling and measures itself against a huge AT_MOST height, so it grows to fit every item and
 * the outer view does the scrolling.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在 ScrollView 中使用的 RecyclerView：高度展开到显示全部 Item，自身不滚动，由外层一起滚动
 */
public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 以最大可用高度测量，使全部 Item 都被布局出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The huge height is Integer.MAX_VALUE shifted right by two because MeasureSpec keeps the
        // mode in the top two bits. The width spec passes through unchanged.
        super.onMeasure(widthSpec, expandSpec);
    }
}
