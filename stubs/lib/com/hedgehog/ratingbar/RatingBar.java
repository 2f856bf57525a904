/* Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar), not served: a working replacement
 * with the members this app calls. */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars; the first `rating` are filled. A tap or drag on the row fills the stars up
 * to the one under the finger (at least one) and tells the OnRatingChangeListener the new count.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int fillColor = 0xFFFFB400;
    private final int emptyColor = 0xFFDDDDDD;
    private final float defaultStarSize;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultStarSize = 24 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (defaultStarSize * STAR_COUNT * 1.25f) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Width of one star's cell: the row's inner width split into five. */
    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getCellWidth();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell * 0.8f, innerHeight) / 2;
        float centerY = getPaddingTop() + innerHeight / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float centerX = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            for (int point = 0; point < 10; point++) {
                double angle = Math.PI / 2 + point * Math.PI / 5;
                float r = point % 2 == 0 ? radius : radius * 0.4f;
                float x = centerX + (float) (r * Math.cos(angle));
                float y = centerY - (float) (r * Math.sin(angle));
                if (point == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? fillColor : emptyColor);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float cell = getCellWidth();
            int stars = cell <= 0 ? 1 : (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            stars = Math.max(1, Math.min(STAR_COUNT, stars));
            if (stars != rating) {
                rating = stars;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
