/*
 * A numeric password EditText capped at six digits that makes its own text transparent and instead
 * draws a rounded border split into six cells, with a dot in each cell already filled. Every text
 * change forces a redraw and, when a listener is set, reports the new length and text. The text
 * stays in the EditText's buffer and is read back through getPasswordString.
 */
package com.lannovia.hippocommune_android.view.editView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lannovia.hippocommune_android.R;

/**
 * 6位数字密码输入框：画出6个格子，每输入一位在对应格子里显示一个圆点
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    private float dotRadius;
    private float borderRadius;

    private onTextChangedListener textChangedListener;

    public PayPsdInputView(Context context) {
        super(context);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at MAX_COUNT digits, so onDraw never has more dots than
        // cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        // Hiding the cursor and turning off long-press keeps the caret and the selection menu from
        // appearing over the drawn cells.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // 输入的文字本身不显示，由 onDraw 画圆点
        setTextColor(Color.TRANSPARENT);

        // 1dp in pixels, shared by the border and the divider lines; the dot radius is 5dp and the
        // corner radius 3dp.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(getResources().getColor(R.color.dividerLine));
        dividerPaint.setStrokeWidth(strokeWidth);
        dividerPaint.setColor(getResources().getColor(R.color.dividerLine));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.textPrimary));
    }

    public void setTextChangedListener(onTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * 当前输入的密码
     */
    public String getPasswordString() {
        // Returns an empty string rather than null when the view has no text.
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // The listener gets the length after the change, e.g. 3 right after the third digit is
        // typed.
        if (textChangedListener != null && text != null) {
            textChangedListener.onTextChanged(text.length(), text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // line inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        borderRect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);

        // Five dividers split the width into six equal cells: at width 600 they fall at x = 100,
        // 200, 300, 400 and 500.
        float cellWidth = width / MAX_COUNT;
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, dividerPaint);
        }

        int length = getPasswordString().length();
        // One dot per entered digit, centred in its cell: the third dot at width 600 sits at x = 2
        // * 100 + 50 = 250.
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2, dotRadius, dotPaint);
        }
    }

    /**
     * 输入变化的监听，length 为当前位数，psd 为当前输入
     */
    public interface onTextChangedListener {
        void onTextChanged(int length, String psd);
    }
}
