/*
 * TextView that draws a rounded border in its current text color behind the text, with fixed
 * padding, centered gravity and a single line.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 标签文字：文字外面带一圈与文字同色的圆角边框
 */
public class LabelTextView extends AppCompatTextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();
    private float radius;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        // Defaults to the theme's textViewStyle, so the usual text attributes still apply when no
        // style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float strokeWidth = dp2px(0.5f);
        radius = dp2px(2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        int horizontal = (int) dp2px(6);
        int vertical = (int) dp2px(2);
        // Set after the super constructor, so this padding replaces any padding given in XML.
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 边框颜色跟随当前文字颜色
        borderPaint.setColor(getCurrentTextColor());
        // A stroke is centered on its path, so insetting by half the width keeps the outer half
        // from being clipped at the view's edge.
        float half = borderPaint.getStrokeWidth() / 2;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        // The border is drawn first so the text paints over it.
        super.onDraw(canvas);
    }
}
