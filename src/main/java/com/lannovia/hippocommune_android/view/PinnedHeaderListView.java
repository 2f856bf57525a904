/*
 * ListView that keeps the current section's header drawn over the top of the list. An internal
 * scroll listener recomputes which header to pin and how far the next header pushes it up.
 * dispatchDraw then paints that header over the children, using a view the adapter binds that is
 * never added as a child. Clicks are split into header clicks and in-section item clicks through
 * the adapter's position mapping.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：滚动时当前分组的标题固定在列表顶部，下一个分组的标题到达时将其顶出。
 * 适配器需实现 PinnedSectionedHeaderAdapter（见 SectionedBaseAdapter）。
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Stays null when the adapter does not implement the section interface. The list then pins
     * nothing and reports no sectioned clicks.
     */
    private PinnedSectionedHeaderAdapter mAdapter;
    // 当前固定在顶部的分组标题
    private View mCurrentHeader;
    // 标题被下一个分组标题顶起的偏移量
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The base class's setOnScrollListener installs this listener. Calling setOnScrollListener
        // again later replaces it, and pinning stops.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinnedHeader(firstVisibleItem, visibleItemCount);
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Clearing the old header keeps a view bound by the previous adapter from being passed
        // back as convertView.
        mCurrentHeader = null;
        mAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    private void updatePinnedHeader(int firstVisibleItem, int visibleItemCount) {
        // Rows from addHeaderView come before adapter data. While one of them is at the top,
        // position is negative and nothing is pinned.
        int position = firstVisibleItem - getHeaderViewsCount();
        if (mAdapter == null || mAdapter.getCount() == 0 || position < 0 || visibleItemCount == 0) {
            mCurrentHeader = null;
            mHeaderOffset = 0;
            invalidate();
            return;
        }
        int section = mAdapter.getSectionForPosition(position);
        // 同一分组复用同一个标题View，换组时重新绑定
        mCurrentHeader = mAdapter.getSectionHeaderView(section, mCurrentHeader, this);
        // The header is never a child of the list, so it is measured and laid out here by hand, or
        // it would draw with no size.
        measureHeader(mCurrentHeader);

        mHeaderOffset = 0;
        int headerHeight = mCurrentHeader.getMeasuredHeight();
        // The loop checks only the first section header below the top row. If that header's top is
        // above the pinned header's bottom, the pinned one is pushed up.
        for (int i = 1; i < visibleItemCount; i++) {
            int itemPosition = position + i;
            if (itemPosition >= mAdapter.getCount()) {
                break;
            }
            if (mAdapter.isSectionHeader(itemPosition)) {
                View nextHeader = getChildAt(i);
                if (nextHeader != null && nextHeader.getTop() < headerHeight) {
                    // With a header 40 px tall and the next header's top at 25, the offset is -15,
                    // so the pinned header draws 15 px higher.
                    mHeaderOffset = nextHeader.getTop() - headerHeight;
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader(View header) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // The header takes the list's width minus horizontal padding, matching the rows.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            // With no fixed height in its layout params, the header is measured at its natural
            // height.
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the children, so it covers the rows beneath it.
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        // The translation applies the left padding and the push-up offset. A negative offset
        // slides the header above the top edge.
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        // 只在列表区域内绘制
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 分组点击监听：点击分组标题回调 onSectionClick，点击分组内的 Item 回调 onItemClick
     */
    public void setOnItemClickListener(final PinnedHeaderListView.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                // The position is shifted past rows from addHeaderView. Clicks on those rows, and
                // on footers beyond the adapter's count, are dropped.
                int position = rawPosition - getHeaderViewsCount();
                if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
                    return;
                }
                int section = mAdapter.getSectionForPosition(position);
                if (mAdapter.isSectionHeader(position)) {
                    listener.onSectionClick(parent, view, section, id);
                } else {
                    // Item clicks report the section and the index within it, not the raw list
                    // position.
                    listener.onItemClick(parent, view, section,
                            mAdapter.getPositionInSectionForPosition(position), id);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    /**
     * 分组适配器：position 为列表中的位置（分组标题也占一个位置）
     */
    public interface PinnedSectionedHeaderAdapter {
        int getCount();

        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        int getPositionInSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }
}
