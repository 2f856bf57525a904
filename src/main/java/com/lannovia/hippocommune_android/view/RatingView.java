/*
 * Star-style rating bar whose icons are sized and spaced as percentages of the screen width, read
 * once from XML attributes. The constructor reads and checks the attributes first, then builds the
 * icon row, because initView needs number, the sizes and the interval. initView also records each
 * icon's left offset, and touch moves, releases and setScore compare against those offsets to
 * decide how many icons show the selected image. The resulting score is kept in a field and pushed
 * to the optional listener.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class RatingView extends PercentRelativeLayout {

    private Context mContext;
    @BindView(R.id.linear_root_view_rating)
    PercentLinearLayout mLlRoot;

    /**
     * One icon per rating step, in left-to-right order, filled by initView.
     */
    private ImageView[] mImages;
    /**
     * Left offset in pixels of each icon, parallel to mImages; touch handling compares the touch x
     * against these.
     */
    private int[] mImagesLeft;

    private int selectImageRes;
    private int unSelectImageRes;
    /**
     * Icon count from the attribute at index 3, default 5; it fixes both array lengths.
     */
    private int number;
    /**
     * Sizes and gap are pixels computed in initAttr as fractions of the screen width.
     */
    private float imageWidth;
    private float imageHeight;
    private float interval;
    /**
     * Number of selected icons, from 0 up to number.
     */
    private int score;
    private boolean isTouchEnable;

    private OnSelectListener onSelectListener;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        initAttr(attrs);
        initView();
    }

    /**
     * Reads the RatingView attributes by index and converts the percentage strings to pixels; the
     * two image resources and all three percentage strings must be present, otherwise construction
     * fails with IllegalArgumentException.
     */
    private void initAttr(AttributeSet attrs) {
        Point p = new Point();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getSize(p);
        int wScreen = p.x;

        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RatingView);

        selectImageRes = ta.getResourceId(0, -1);
        unSelectImageRes = ta.getResourceId(1, -1);
        String strIntervalPercent = ta.getString(2);
        number = ta.getInt(3, 5);
        String strImageWidthPercent = ta.getString(4);
        String strImageHeightPercent = ta.getString(5);

        isTouchEnable = ta.getBoolean(6, true);

        // -1 is the default passed to getResourceId above, so it marks a missing resource
        // attribute.
        if (selectImageRes == -1)
            throw new IllegalArgumentException("illegal argument exception, has an illegal score_selectImage");
        if (unSelectImageRes == -1)
            throw new IllegalArgumentException("illegal argument exception, has an illegal score_unSelectImage");
        if (null == strIntervalPercent || strIntervalPercent.trim().length() <= 0)
            throw new IllegalArgumentException("illegal argument exception, has an illegal score_intervalPercent");
        if (null == strImageWidthPercent || strImageWidthPercent.trim().length() <= 0)
            throw new IllegalArgumentException("illegal argument exception, has an illegal score_imageWidthPercent");
        if (null == strImageHeightPercent || strImageHeightPercent.trim().length() <= 0)
            throw new IllegalArgumentException("illegal argument exception, has an illegal score_imageHeightPercent");


        // Float.valueOf throws NumberFormatException for text that is not a number.
        float imageWidthPercent = Float.valueOf(strImageWidthPercent);
        imageWidth = (imageWidthPercent / 100) * wScreen;

        float imageHeightPercent = Float.valueOf(strImageHeightPercent);
        // Height is also scaled by the screen width, not the height, so equal width and height
        // percents give square icons; e.g. 10 on a 1080-pixel-wide screen gives 108 pixels for
        // both.
        imageHeight = (imageHeightPercent / 100) * wScreen;

        float intervalPercent = Float.valueOf(strIntervalPercent);
        interval = (intervalPercent / 100) * wScreen;

        ta.recycle();
    }

    /**
     * Inflates the layout into this view, binds mLlRoot, then appends number icons to it, all
     * starting in the unselected state.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_rating, this);
        ButterKnife.bind(view, this);

        mImages = new ImageView[number];
        mImagesLeft = new int[number];

        for (int i = 0; i < number; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only icons after the first get a left margin, so the gap sits between icons and not
            // before the first one.
            if (i != 0)
                iconParams.setMargins((int) interval, 0, 0, 0);

            iconParams.width = (int) imageWidth;
            iconParams.height = (int) imageHeight;
            iconParams.gravity = Gravity.CENTER_VERTICAL;

            imageView.setLayoutParams(iconParams);
            imageView.setImageResource(unSelectImageRes);

            mLlRoot.addView(imageView, i);
            mImages[i] = imageView;

            // Offsets repeat the same truncated width plus gap used for the layout params; e.g.
            // width 108 and interval 21.6 give a step of 108 + 21 = 129, so lefts are 0, 129, 258
            // and so on.
            mImagesLeft[i] = i * ((int) imageWidth + (int) interval);
        }
    }

    /**
     * 是否触摸，默认不关闭
     */
    public void setTouchEnable(boolean b) {
        isTouchEnable = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, including ACTION_DOWN, keeps the following move and up
        // events coming to this view; when touch is disabled, false lets the event pass on.
        if (isTouchEnable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    // Score restarts at 0 on every move and rises to the index plus one of the
                    // last icon whose left offset lies left of the finger.
                    score = 0;
                    for (int i = 0; i < mImages.length; i++) {
                        // Strictly less than: with lefts 0, 129, 258, x = 130 selects the first
                        // two icons and gives score 2, while x = 0 selects none.
                        if (mImagesLeft[i] < moveX) {
                            mImages[i].setImageResource(selectImageRes);
                            score = i + 1;
                        } else {
                            mImages[i].setImageResource(unSelectImageRes);
                        }
                    }
                    if (onSelectListener != null)
                        onSelectListener.onSelect(score);
                    break;
                case MotionEvent.ACTION_UP:
                    // Same selection rule on release, but score is not reset before the loop here.
                    float upX = event.getX();
                    for (int i = 0; i < mImages.length; i++) {
                        if (mImagesLeft[i] < upX) {
                            mImages[i].setImageResource(selectImageRes);
                            score = i + 1;
                        } else {
                            mImages[i].setImageResource(unSelectImageRes);
                        }
                    }
                    if (onSelectListener != null)
                        onSelectListener.onSelect(score);
                    break;
                default:
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取评分
     */
    public int getScore() {
        return score;
    }

    /**
     * 设置评分
     *
     * @param score 需要设置的评分
     */
    public void setScore(double score) {
        // The fractional part is dropped from the stored score, while the loop compares against
        // the original double; 3.7 stores 3 and, since i <= 2.7 holds for i = 0, 1 and 2, selects
        // three icons.
        this.score = (int) score;
        for (int i = 0; i < mImages.length; i++) {
            if (i <= score - 1)
                mImages[i].setImageResource(selectImageRes);
            else
                mImages[i].setImageResource(unSelectImageRes);
        }
        // The listener fires for programmatic changes too, not only for touches.
        if (onSelectListener != null)
            onSelectListener.onSelect(this.score);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int score);
    }

}
