/*
 * Renders single-line text whose size shrinks 1px at a time until the text fits the available
 * width. Measuring records a width cap from an AT_MOST spec. Each draw copies the view's paint
 * into a separate measuring paint, restarts from the stored base size, shrinks while the measured
 * text is wider than the cap minus horizontal padding, then applies the chosen size before the
 * parent draws.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lannovia.hippocommune_android.R;

/**
 * 自适应缩放字体View
 */
public class AutoZoomTextView extends PFRegularTextView {
    /**
     * Pixel size that every draw starts from, kept apart from the applied size so a shrunken size
     * never becomes the next start; 0 means take the current text size at first draw.
     */
    private float defaultTextSize = 0;
    private boolean isAutoZoom;
    private Paint measurePaint;
    private int maxWidth;


    public AutoZoomTextView(Context context) {
        this(context, null);
    }

    public AutoZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public AutoZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        setSingleLine(true);
        TypedArray tintTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutoZoomTextView);
        isAutoZoom = tintTypedArray.getBoolean(0, true);
        defaultTextSize = tintTypedArray.getDimensionPixelSize(1, 0);
        tintTypedArray.recycle();
        measurePaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST spec updates the cap; otherwise it keeps its earlier value or is filled
        // from getWidth at first draw.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measurePaint.set(getPaint());
        if (defaultTextSize == 0) {
            defaultTextSize = getTextSize();
        }
        float textSize = defaultTextSize;
        measurePaint.setTextSize(textSize);
        if (isAutoZoom) {
            if (maxWidth == 0)
                maxWidth = getWidth();
            String text = getText().toString();
            float maxTextWidth = maxWidth - getPaddingLeft() - getPaddingRight();
            float textWidth = measurePaint.measureText(text);
            // Example: base 40px, cap 200px, text 220px wide at 40px; sizes 39, 38 and so on are
            // tried until the width is 200 or less. If the cap minus padding is negative, the loop
            // runs down to 1px.
            while (textWidth > maxTextWidth) {
                textSize = textSize - 1;
                if (textSize <= 0) {
                    // keep the smallest positive size when the text can never fit
                    textSize = textSize + 1;
                    break;
                }
                measurePaint.setTextSize(textSize);
                textWidth = measurePaint.measureText(text);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }

    public boolean isAutoZoom() {
        return isAutoZoom;
    }

    public void setIsAutoZoom(boolean autoZoom) {
        isAutoZoom = autoZoom;
    }
}
