/*
 * Vertical list of label/value rows built from KeyValue pairs. Size, line height and colours come
 * from styled attributes or setters and are read only when rows are built. Each setData call
 * replaces the stored pairs, removes every child and rebuilds the rows. The default layout puts
 * each row in one TextView with two colour spans. Gravity.END gives each row a horizontal pair of
 * views with the value aligned to the end.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字显示View
 */

public class DisplayTextView extends LinearLayout {

    private static final int DEFAULT_COLOR = R.color.colorPrimary;
    /**
     * Fallback passed to getDimension, so it is used as pixels.
     */
    private static final float DEFAULT_TEXT_SIZE = 15.0f;
    /**
     * Passed through DisplayUtils.dip2px for the left and right padding of every row view.
     */
    private static final int PADDING_SP = 15;

    private Context mContext;
    private List<KeyValue> mDataList;

    private float mTextSize;            //文字大小
    /**
     * Whole row height in px; half of what is left over beyond mTextSize becomes top and bottom
     * padding. It falls back to mTextSize, which gives zero padding.
     */
    private float mTextLineHeight;      //文字高度
    private int mTitleTextColor;        //标题颜色
    private int mContentTextColor;      //文字颜色

    public DisplayTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DisplayTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public DisplayTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init() {
        mDataList = new ArrayList<>();
        setOrientation(VERTICAL);
    }

    private void init(AttributeSet attributeSet) {
        init();

        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.DisplayTextView);
        mTextSize = typedArray.getDimension(0, DEFAULT_TEXT_SIZE);
        int defaultColor = mContext.getResources().getColor(DEFAULT_COLOR);
        mTitleTextColor = typedArray.getColor(1, defaultColor);
        mContentTextColor = typedArray.getColor(2, defaultColor);
        mTextLineHeight = typedArray.getDimension(3, mTextSize);
        typedArray.recycle();
    }

    /**
     * Stored as given and later applied with COMPLEX_UNIT_PX. Like the other setters, it changes
     * nothing on screen until the next setData rebuilds the rows.
     */
    public void setTextSize(int textSizeSp) {
        mTextSize = textSizeSp;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    public void setContentTextColor(int color) {
        mContentTextColor = color;
    }

    public void setTextColor(int color) {
        mTitleTextColor = color;
        mContentTextColor = color;
    }

    public void setLineHeight(int lineHeightSp) {
        mTextLineHeight = lineHeightSp;
    }

    public void setData(@NonNull List<String> list1, @NonNull List<String> list2) {
        mDataList.clear();
        // Pairs entries by index and drops the tail of the longer list; sizes 3 and 5 give 3 rows.
        int size = Math.min(list1.size(), list2.size());
        for (int i = 0; i < size; i++) {
            KeyValue bean = new KeyValue(list1.get(i), list2.get(i));
            mDataList.add(bean);
        }

        initLayout();
    }

    public void setData(@NonNull List<KeyValue> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);

        initLayout();
    }

    public void setData(@NonNull List<KeyValue> dataList, int gravity) {
        mDataList.clear();
        mDataList.addAll(dataList);

        // Only Gravity.END picks the two-view layout. START and every other value, including LEFT
        // or CENTER, fall back to the single-span layout.
        switch (gravity) {
            case Gravity.START:
                initLayout();
                break;
            case Gravity.END:
                initLayoutWithEnd();
                break;
            default:
                initLayout();
                break;
        }
    }

    private void initLayout() {
        removeAllViews();

        for (KeyValue bean : mDataList) {
            int standardPadding = (int) DisplayUtils.dip2px(mContext, PADDING_SP);
            // The cast binds before the division, so the difference is truncated and then halved
            // as an int: line height 45.5, size 30 gives 15 / 2 = 7px each side.
            int lineHeight = (int) (mTextLineHeight - mTextSize) / 2;
            String title = bean.getTitle();
            // A null title or value is concatenated as the text "null"; title.length() below still
            // needs a non-null title.
            String text = title + bean.getValue();

            PFRegularTextView textView = new PFRegularTextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            textView.setLineSpacing(mTextLineHeight, 0);
            textView.setPadding(standardPadding, lineHeight, standardPadding, lineHeight);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // The first span colours the title characters and the second colours the rest, so the
            // colour boundary is the title length.
            spannableString.setSpan(new ForegroundColorSpan(mTitleTextColor), 0, title.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(mContentTextColor), title.length(), text.length(), 33);
            textView.setText(spannableString);

            addView(textView);
        }
    }

    private void initLayoutWithEnd() {
        removeAllViews();

        for (KeyValue bean : mDataList) {
            int standardPadding = (int) DisplayUtils.dip2px(mContext, PADDING_SP);
            int lineHeight = (int) (mTextLineHeight - mTextSize) / 2;
            String title = bean.getTitle();
            String content = bean.getValue();

            PFRegularTextView tvTitle = new PFRegularTextView(mContext);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvTitle.setLayoutParams(titleParams);
            tvTitle.setText(title);
            tvTitle.setTextColor(mTitleTextColor);
            tvTitle.setPadding(standardPadding, lineHeight, standardPadding, lineHeight);

            PFRegularTextView tvContent = new PFRegularTextView(mContext);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // MATCH_PARENT with the title at WRAP_CONTENT lets the value take the remaining row
            // width, and Gravity.END pushes its text to the far edge.
            LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tvContent.setLayoutParams(contentParams);
            tvContent.setGravity(Gravity.END);
            tvContent.setText(content);
            tvContent.setTextColor(mContentTextColor);
            tvContent.setPadding(standardPadding, lineHeight, standardPadding, lineHeight);

            LinearLayout linearLayout = new LinearLayout(mContext);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(HORIZONTAL);
            linearLayout.addView(tvTitle);
            linearLayout.addView(tvContent);

            addView(linearLayout);
        }
    }
}
