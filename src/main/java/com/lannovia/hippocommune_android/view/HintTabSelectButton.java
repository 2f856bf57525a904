/*
 * Draws a hint dot on top of a TabSelectButton. After the parent draws, a white anti-aliased
 * circle of radius 5 px is placed 15 px right of the selected tab's left edge and centred
 * vertically. Nothing extra is drawn when there are no tabs.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.R;

/**
 * 带有消息提醒的TabSelectButton
 */

public class HintTabSelectButton extends TabSelectButton {

    private static final int HINT_COLOR_RES = R.color.white;
    private static final int HINT_RADIUS = 5;

    private Paint hintPaint;

    public HintTabSelectButton(Context context) {
        super(context);
        init();
    }

    public HintTabSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HintTabSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setColor(getResources().getColor(HINT_COLOR_RES));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentPosition = getSelectPosition();
        int tabCount = getTabCount();
        // This return also prevents the division by zero below.
        if (tabCount == 0) {
            return;
        }

        int itemWidth = getWidth() / tabCount;

        // Example: a width of 400 with 4 tabs gives itemWidth 100, so position 2 puts the dot at x
        // 215.
        int cx = itemWidth * currentPosition + 15;
        int cy = getHeight() / 2;

        canvas.drawCircle(cx, cy, HINT_RADIUS, hintPaint);
    }
}
