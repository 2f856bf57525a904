/*
 * Draws one circle per page in a single horizontal row. The circle at the selected position uses
 * the selected paint and every other circle uses the unselected paint. The parent class supplies
 * the page count and the selection: a count change triggers a remeasure and a redraw, while a
 * selection change triggers only a redraw. onMeasure sizes the width from count, radius and
 * interval, and it also stores the height that onDraw needs before it can draw anything.
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.R;

/**
 * 圆点ViewPagerIndicator
 */
public class PointIndicator extends ViewPagerIndicator {

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 圆点半径
    private int mRadius;
    // 圆点间间距
    private int mInterval;

    private int mCount;

    private int mCurrentPosition;

    /**
     * Set only by measureShort. While it is 0 onDraw draws nothing, and each circle is centred
     * vertically on half of it.
     */
    private int mHeight;

    public PointIndicator(Context context) {
        super(context);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor no attributes are read, so radius and interval stay 0.
        if (isInEditMode()) {
            return;
        }
        // 属性索引: 0 半径, 1 选中颜色, 2 未选中颜色, 3 间距
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointIndicator);
        mRadius = typedArray.getDimensionPixelSize(0, 10);
        mSelectedPaint.setColor(typedArray.getColor(1,
                context.getResources().getColor(R.color.colorPrimary)));
        mUnselectedPaint.setColor(typedArray.getColor(2,
                context.getResources().getColor(R.color.background)));
        mInterval = typedArray.getDimensionPixelSize(3, 10);
        typedArray.recycle();
        // Clears the will-not-draw flag so that onDraw runs even if the parent class set that
        // flag.
        setWillNotDraw(false);
    }

    @Override
    protected void onCountChanged(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSelectPositionChanged(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        for (int i = 0; i < mCount; i++) {
            // When mCurrentPosition lies outside 0 to mCount - 1, every dot gets the unselected
            // paint.
            Paint paint = i == mCurrentPosition ? mSelectedPaint : mUnselectedPaint;
            // Each dot advances one diameter plus one interval. With radius 10 and interval 10,
            // dot 2 starts 60 px past the left padding and its centre sits at 70.
            int distance = (mRadius * 2 + mInterval) * i;
            if (mHeight != 0) {
                canvas.drawCircle(distance + paddingLeft + mRadius, mHeight / 2, mRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureLong(widthMeasureSpec);
        int height = measureShort(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureLong(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        // With 3 dots, radius 10, interval 10 and no padding this gives 60 + 20 = 80, capped at
        // the size offered by the parent unless the mode is unspecified.
        int result = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mInterval + padding;
        if (specMode == MeasureSpec.UNSPECIFIED) {
            return result;
        }
        return Math.min(result, specSize);
    }

    private int measureShort(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = getPaddingTop() + getPaddingBottom();
        int result = mRadius * 2 + padding;
        // Takes the larger of what the dots need and the size offered, instead of capping it. With
        // radius 10 and no padding the dots need 20, so an offered 48 yields 48.
        mHeight = Math.max(result, specSize);
        return mHeight;
    }
}
