/*
 * Draws a selector of tabCount equal tabs inside a rounded border, fills the selected tab and
 * picks a tab from taps. Styling is read from XML attributes in init. onDraw rebuilds the paints
 * and bounds on every frame, so later changes to corner or stroke width show on the next redraw.
 * setSelectPosition is the one place the selection changes: touch handling and outside callers
 * both go through it, and it notifies the listener and schedules a redraw. onDraw and getPosition
 * compute tab boundaries with the same formula, so hit testing matches the drawn dividers.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

public class TabSelectButton extends View {

    private OnItemClickedListener listener;

    private int paintColor;
    private int backgroundColor;
    private int textColor = Color.WHITE;
    private int tabCount;
    /**
     * Index of the filled tab; the fill branches in onDraw assume it lies in 0..tabCount-1.
     */
    private int selectPosition = 0;

    private float strokeWidth;
    private float corner;
    private float textSize;
    private RectF outerRectF;
    private Paint paint;
    private Paint backgroundPaint;
    private Path path;
    private Context mContext;

    public TabSelectButton(Context context) {
        this(context, null);
    }

    public TabSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    protected Paint getSelectPaint() {
        return paint;
    }

    protected Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Fires the listener only on a real change and only while clicks are enabled, so calls from
     * code also notify; postInvalidate lets this run off the UI thread.
     */
    public void setSelectPosition(int selectPosition) {
        if (this.selectPosition != selectPosition) {
            this.selectPosition = selectPosition;
            if (isClickEnable() && listener != null) {
                listener.onItemClicked(selectPosition);
            }
            postInvalidate();
        }
    }

    /**
     * When false, touches are not consumed and setSelectPosition changes the tab without
     * notifying.
     */
    private boolean clickEnable = true;

    public boolean isClickEnable() {
        return clickEnable;
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    private void init(AttributeSet attrs) {
        TypedArray attrsArray = mContext.obtainStyledAttributes(attrs, R.styleable.TabSelectButton);
        // Indices follow the order of R.styleable.TabSelectButton; tabCount defaults to 2, stroke
        // width to 5 px and corner to 10 px.
        tabCount = attrsArray.getInt(4, 2);
        paintColor = attrsArray.getColor(1,
                getResources().getColor(R.color.colorPrimary));
        backgroundColor = attrsArray.getColor(2,
                getResources().getColor(android.R.color.white));
        strokeWidth = attrsArray.getDimensionPixelSize(3, 5);
        corner = attrsArray.getDimensionPixelSize(5, 10);
        textSize = attrsArray.getDimensionPixelSize(6, (int) DisplayUtils.convertPixel(mContext, 28.0F));
        textColor = attrsArray.getColor(0,
                getResources().getColor(R.color.textPrimary));
        attrsArray.recycle();
        outerRectF = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // selectPosition already starts at 0, so this changes nothing and fires no listener during
        // construction.
        setSelectPosition(0);
    }

    private void initPaint() {
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void initRectF() {
        // Insetting by half the stroke keeps the whole border line inside the view, since a stroke
        // is centred on its path.
        float halfStokeWidth = strokeWidth / 2;
        outerRectF.left = halfStokeWidth;
        outerRectF.right = getWidth() - halfStokeWidth;
        outerRectF.top = halfStokeWidth;
        outerRectF.bottom = getHeight() - halfStokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        initRectF();
        // Fills the whole view first, including the area outside the rounded corners.
        canvas.drawColor(backgroundColor);

        canvas.drawRoundRect(outerRectF, corner, corner, paint);

        path.reset();
        // The same paint strokes the border above and fills the selection below; initPaint sets it
        // back to STROKE at the start of each draw.
        paint.setStyle(Paint.Style.FILL);
        // 画选中的部分
        // 第一个tab选中后填充，由于起始位置和圆角的位置不同，需要另外处理
        if (selectPosition == 0) {
            // 填充中间部分的矩形
            outerRectF.left = strokeWidth / 2 + corner;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            // The first tab ends at the first divider; with width 300, stroke 6 and three tabs
            // that is 294 / 3 = 98. The rectangle starts one corner radius in, so the rounded part
            // can be added separately.
            outerRectF.right = (getWidth() - strokeWidth) / tabCount;
            canvas.drawRect(outerRectF, paint);
            // 填充左侧矩形
            outerRectF.left = strokeWidth / 2;
            outerRectF.top = strokeWidth / 2 + corner;
            outerRectF.right = outerRectF.left + corner;
            outerRectF.bottom = getHeight() - strokeWidth / 2 - corner;
            // This strip between the two corner circles covers the left edge that the middle
            // rectangle leaves out.
            canvas.drawRect(outerRectF, paint);
            // 填充左下角圆角
            path.addCircle(strokeWidth / 2 + corner, getHeight() - strokeWidth / 2 - corner, corner, Path.Direction.CW);
            // 填充左上角圆角
            path.addCircle(strokeWidth / 2 + corner, strokeWidth / 2 + corner, corner, Path.Direction.CW);

            // The circles reach one radius inward past the corner, into area the rectangles
            // already fill, so only their rounded outer part changes the picture.
            canvas.drawPath(path, paint);
        } else if (selectPosition == tabCount - 1) {
            // 填充中间部分的矩形
            outerRectF.left = (getWidth() - strokeWidth) * (tabCount - 1) / tabCount;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            outerRectF.right = getWidth() - strokeWidth / 2 - corner;
            canvas.drawRect(outerRectF, paint);
            // 填充右侧矩形
            outerRectF.right = getWidth() - strokeWidth / 2;
            outerRectF.top = strokeWidth / 2 + corner;
            outerRectF.left = outerRectF.right - corner;
            outerRectF.bottom = getHeight() - strokeWidth / 2 - corner;
            canvas.drawRect(outerRectF, paint);
            // 填充右下角圆角
            path.addCircle(getWidth() - strokeWidth / 2 - corner, getHeight() - strokeWidth / 2 - corner, corner, Path.Direction.CW);
            // 填充右上角圆角
            path.addCircle(getWidth() - strokeWidth / 2 - corner, strokeWidth / 2 + corner, corner, Path.Direction.CW);

            canvas.drawPath(path, paint);
        } else {
            // Inner tabs have no rounded edge, so a plain rectangle is enough; tab 1 of three at
            // width 300 and stroke 6 spans 98 to 196.
            outerRectF.left = (getWidth() - strokeWidth) * selectPosition / tabCount;
            outerRectF.right = (getWidth() - strokeWidth) * (selectPosition + 1) / tabCount;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            canvas.drawRect(outerRectF, paint);
        }

        // 画分割线 这里某个tab选中是，字体颜色也要变成背景颜色
        initRectF();
        // The fill branches overwrote outerRectF and initRectF just restored the border bounds,
        // which the baseline below is derived from.
        backgroundPaint.setTextSize(textSize);
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = backgroundPaint.getFontMetricsInt();
        // Left edge of the current tab, moved to each divider in turn so each label is centred
        // between two edges.
        float preXValue = strokeWidth / 2;
        // 计算Baseline绘制的Y坐标
        float baseline = (outerRectF.bottom + outerRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        for (int i = 0; i < tabCount; i++) {
            // The selected tab's text takes the background color so it reads against the fill;
            // other tabs use textColor, except that white falls back to paintColor.
            backgroundPaint.setColor(selectPosition == i ? backgroundColor : (textColor == Color.WHITE ? paintColor : textColor));
            if (i < tabCount - 1) {
                // 计算分割线x坐标
                float xValue = ((getWidth() - strokeWidth) * (i + 1)) / tabCount;
                // Dividers use the paint now in FILL style, which still draws lines at the stroke
                // width.
                canvas.drawLine(xValue, outerRectF.top, xValue, outerRectF.bottom, paint);
                // 首次进入没有设置过tabText,
                if (texts != null && texts.length > i) {
                    // 画中间文字
                    canvas.drawText(texts[i], preXValue + ((xValue - preXValue) / 2), baseline, backgroundPaint);
                }
                // 记录左侧点x坐标
                preXValue = xValue;
            } else {
                if (texts != null && texts.length > i) {
                    // The last label is centred between the last divider and the full view width,
                    // not the inset border.
                    canvas.drawText(texts[i], preXValue + ((getWidth() - preXValue) / 2), baseline, backgroundPaint);
                }
            }
        }
    }

    private String[] texts;

    /**
     * A shorter array leaves the later tabs without labels, and null draws no labels at all.
     */
    public void setTexts(String[] args) {
        texts = args;
        postInvalidate();
    }

    /**
     * Neither this setter nor setStrokeWidth redraws; TopLayout.setTab calls setTexts after them
     * to post the redraw.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Returns the tab whose open interval holds xValue, or -1; with width 300, stroke 6 and three
     * tabs, x 50 gives 0, x 150 gives 1, and x exactly 98 lies on a divider and gives -1, as does
     * any point left of 3.
     */
    private int getPosition(float xValue) {
        // 计算xValue在哪个tab中
        float preX = strokeWidth / 2;
        for (int i = 0; i < tabCount; i++) {
            // 计算每个tab的右侧x坐标
            float endX = ((getWidth() - strokeWidth) * (i + 1)) / tabCount;
            if (xValue < endX && xValue > preX) {
                return i;
            }
            preX = endX;
        }
        return -1;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    private int downPosition;
    private boolean clickable = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickEnable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickable = true;
                    downPosition = getPosition(event.getX());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Held as float but compared with the int downPosition, which is exact for
                    // these small indices.
                    float curPosition = getPosition(event.getX());
                    // Once the finger drifts into another tab, the gesture can no longer count as
                    // a click, even if it comes back.
                    clickable = clickable && curPosition == downPosition;
                    break;
                case MotionEvent.ACTION_UP:
                    int upPosition = getPosition(event.getX());
                    // A click needs down and up in the same tab, no drift in between, and a point
                    // not on a divider or edge.
                    if (clickable && upPosition == downPosition && upPosition != -1) {
                        // Taken before the selection changes; when the tab was already selected,
                        // setSelectPosition stays silent, so the listener is called directly to
                        // still report the tap.
                        boolean changed = upPosition != selectPosition;
                        onItemClick(downPosition);
                        if (!changed && listener != null) {
                            listener.onItemClicked(upPosition);
                        }
                    }
                    // Resets the gesture state so the next DOWN starts fresh.
                    clickable = true;
                    downPosition = -1;
                    break;
            }
            // Consuming every event while enabled is what keeps the MOVE and UP events after DOWN
            // coming to this view.
            return true;
        }
        return false;
    }

    private void onItemClick(int position) {
        setSelectPosition(position);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }
}
