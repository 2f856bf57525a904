/*
 * Spacing and drawing for RecyclerView dividers. getItemOffsets reserves a gap only to the right
 * of and below each item. onDraw calls getItemOffsets again for every attached child and fills
 * those same rectangles, so the reserved space and the painted area always agree.
 */
package com.lannovia.hippocommune_android.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线：在相邻 Item 之间留出 dividerWidth 像素的间隔并以 dividerColor 填充。
 * 线性布局只在滚动方向上分隔，网格布局在行与列之间都分隔；最后一行/列之后不留间隔。
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    /**
     * The paint starts transparent, so until setDividerColor is called the divider is an empty
     * gap.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 分割线宽度，单位px
    private int dividerWidth = 1;

    public ItemDivider() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Children being removed during animation have no adapter position, so they get no gap.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            int spanCount = gridManager.getSpanCount();
            boolean vertical = gridManager.getOrientation() == GridLayoutManager.VERTICAL;
            // The grid rules treat every item as taking one span, and no span size lookup is
            // consulted. With spanCount 3, positions 2, 5, 8 end their line and get no trailing
            // gap.
            boolean lastInLine = (position + 1) % spanCount == 0;
            // With 7 items and spanCount 3, the last line is 6 / 3 = 2. Position 6 is in it and
            // gets no bottom gap, while positions 3 to 5 do.
            boolean inLastLine = position / spanCount == (itemCount - 1) / spanCount;
            int lineOffset = lastInLine ? 0 : dividerWidth;
            int crossOffset = inLastLine ? 0 : dividerWidth;
            if (vertical) {
                // In a vertical grid, lines run across, so the gap between columns goes on the
                // right and the gap between rows on the bottom.
                outRect.set(0, 0, lineOffset, crossOffset);
            } else {
                // In a horizontal grid, spans run down a column, so the two gaps swap sides.
                outRect.set(0, 0, crossOffset, lineOffset);
            }
        } else {
            boolean last = position == itemCount - 1;
            // Any layout manager that is neither a grid nor a horizontal LinearLayoutManager takes
            // the vertical case.
            boolean horizontal = manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
            int offset = last ? 0 : dividerWidth;
            if (horizontal) {
                outRect.set(0, 0, offset, 0);
            } else {
                outRect.set(0, 0, 0, offset);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect offsets = new Rect();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Reusing getItemOffsets makes the drawn strips match the reserved space exactly.
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Adding the translation makes dividers follow items while they animate.
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            // 右侧间隔
            if (offsets.right > 0) {
                // The right strip runs down to the bottom gap as well, which fills the corner
                // where the two gaps meet.
                c.drawRect(right + tx, top + ty, right + offsets.right + tx, bottom + offsets.bottom + ty, paint);
            }
            // 下方间隔
            if (offsets.bottom > 0) {
                c.drawRect(left + tx, bottom + ty, right + tx, bottom + offsets.bottom + ty, paint);
            }
        }
    }
}
