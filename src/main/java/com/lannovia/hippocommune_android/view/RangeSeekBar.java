/*
 * Draws a horizontal track with two round thumbs that pick a minimum and a maximum inside a
 * configured range, and lets the user drag either thumb. Values map to pixels linearly through
 * valueToX and back through xToValue, both measured between trackLeft and trackRight. onTouchEvent
 * picks a thumb on down and passes every later x to moveThumb, which clamps and stores the value,
 * redraws the view and notifies the listener. The two thumbs cannot cross, because the minimum
 * thumb is capped at currentMax and the maximum thumb is floored at currentMin.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.R;

/**
 * 双滑块区间选择条：左滑块选最小值，右滑块选最大值，拖动时回调 OnRangeChangedListener
 */
public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    // 区间的起止值
    private float rangeFrom;
    private float rangeTo;
    // 当前选中的最小值、最大值
    private float currentMin;
    /**
     * Kept within rangeFrom ≤ currentMin ≤ currentMax ≤ rangeTo by xToValue and moveThumb. Both
     * start at the ends of the range.
     */
    private float currentMax;

    private float thumbRadius;
    private float trackHeight;

    // 正在拖动的滑块：0 无，1 最小值滑块，2 最大值滑块
    private int touchingThumb = 0;

    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 属性索引: 0 区间起始值, 1 区间结束值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // When the attributes are absent, the range defaults to 0 through 100.
        rangeFrom = typedArray.getFloat(0, 0);
        rangeTo = typedArray.getFloat(1, 100);
        typedArray.recycle();
        // The initial selection covers the whole range.
        currentMin = rangeFrom;
        currentMax = rangeTo;

        thumbRadius = dp2px(10);
        trackHeight = dp2px(3);
        trackPaint.setColor(getResources().getColor(R.color.dividerLine));
        rangePaint.setColor(getResources().getColor(R.color.colorPrimary));
        thumbPaint.setColor(getResources().getColor(R.color.white));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp2px(1));
        thumbStrokePaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height fits one thumb diameter plus 2 dp plus the vertical padding, and the width is
        // taken straight from the spec. For example, with a 10 dp radius at density 2, the height
        // is 40 + 4 = 44 px plus padding.
        int desiredHeight = (int) (thumbRadius * 2 + dp2px(2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track ends are inset by the thumb radius, so a thumb sitting at either end is still
        // drawn in full.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        // For example, with range 0–100, trackLeft 20 and trackRight 220, a value of 25 maps to 20
        // + 0.25 × 200 = 70.
        return trackLeft() + (value - rangeFrom) / (rangeTo - rangeFrom) * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        // Before layout the width is 0, so the track width is negative. In that case the method
        // returns the start of the range instead of dividing.
        if (width <= 0) {
            return rangeFrom;
        }
        float percent = (x - trackLeft()) / width;
        // Touches past either end are clamped. With the track above, x = 300 gives percent 1.4,
        // which becomes 1, so the value is 100.
        percent = Math.max(0, Math.min(1, percent));
        return rangeFrom + percent * (rangeTo - rangeFrom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the padded content area. The track and both thumbs are centred on it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        trackRect.set(trackLeft(), centerY - trackHeight / 2, trackRight(), centerY + trackHeight / 2);
        // Drawing order matters. The full track goes first, the selected segment is drawn over it,
        // and the thumbs come last so they cover the segment's ends. Each thumb is filled first
        // and then stroked.
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, trackPaint);
        float minX = valueToX(currentMin);
        float maxX = valueToX(currentMax);
        trackRect.set(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2);
        canvas.drawRect(trackRect, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbStrokePaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 选中离触点更近的滑块；两滑块重合时按拖动方向在 MOVE 中决定
                float minDistance = Math.abs(x - valueToX(currentMin));
                float maxDistance = Math.abs(x - valueToX(currentMax));
                if (minDistance < maxDistance) {
                    touchingThumb = 1;
                } else if (maxDistance < minDistance) {
                    touchingThumb = 2;
                } else {
                    // On a tie, such as when the thumbs overlap, a touch left of the minimum thumb
                    // takes that thumb and any other touch takes the maximum thumb. The grabbed
                    // thumb is therefore one that can move toward the touch.
                    touchingThumb = x < valueToX(currentMin) ? 1 : 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The down event also moves the chosen thumb, so tapping the track makes the
                // nearer thumb jump to that point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the thumb is released. The parent is then
                // allowed to intercept touches again.
                moveThumb(x);
                touchingThumb = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (touchingThumb == 0) {
            return;
        }
        float value = xToValue(x);
        if (touchingThumb == 1) {
            // Capped at the other thumb. If the value does not change, the method returns early,
            // so pushing against the other thumb causes no redraw and no callback.
            value = Math.min(value, currentMax);
            if (value == currentMin) {
                return;
            }
            currentMin = value;
        } else {
            value = Math.max(value, currentMin);
            if (value == currentMax) {
                return;
            }
            currentMax = value;
        }
        invalidate();
        if (listener != null) {
            // moveThumb is reached only from onTouchEvent, so the flag is always passed as true.
            listener.onRangeChanged(this, currentMin, currentMax, true);
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }
}
