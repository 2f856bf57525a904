/*
 * Titled card that shows either a plain content label or a clickable choose row holding a hint,
 * never both. Setting a hint switches to the choose row and marks the card clickable; setContent
 * with text switches back to the label, and empty text shows the row again once the card is
 * clickable. Clicks on the content frame reach the stored listener only while the card is
 * clickable. The default hint color is remembered so setHint with a resource id can restore it.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

public class SimpleTextCard extends RelativeLayout {

    private Context context;
    @BindView(R.id.text_title_view_simple_text_card)
    PFRegularTextView tvTitle;
    @BindView(R.id.text_content_view_simple_text_card)
    PFRegularTextView tvContent;
    @BindView(R.id.frame_content_view_simple_text_card)
    FrameLayout flContent;
    @BindView(R.id.linear_choose_view_simple_text_card)
    LinearLayout llChoose;
    @BindView(R.id.text_choose_hint_view_simple_text_card)
    PFRegularTextView tvChooseHint;
    /**
     * Called with the content frame when it is clicked, only while isClickable is true.
     */
    private View.OnClickListener contentListener;
    /**
     * Set by any hint setter and never cleared, so after the first hint, empty content always
     * brings the choose row back.
     */
    private boolean isClickable;
    /**
     * Hint color that setHint with a resource id restores, e.g. after setHint with an explicit
     * color.
     */
    private int mChooseHintColor;

    public SimpleTextCard(Context context) {
        super(context);
        this.context = context;
        init();
        // Taken after inflation so it reads the layout's hint color; the attribute constructors
        // set it inside init(attrs) instead.
        mChooseHintColor = tvChooseHint.getCurrentTextColor();
    }

    public SimpleTextCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleTextCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_text_card, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextCard);
        int resTitle = typedArray.getResourceId(0, 0);
        int resContent = typedArray.getResourceId(1, 0);
        int resHint = typedArray.getResourceId(2, 0);

        if (resTitle != 0) tvTitle.setText(resTitle);
        if (resContent != 0) tvContent.setText(resContent);

        // A hint attribute starts the card in choose mode with the content label hidden.
        if (resHint != 0) {
            tvChooseHint.setText(resHint);
            isClickable = true;
            llChoose.setVisibility(VISIBLE);
            tvContent.setVisibility(GONE);
        }

        // 0 is the default, so an explicit color value of 0 is treated as unset and the layout
        // color stays.
        int colorTitle = typedArray.getColor(3, 0);
        int colorContent = typedArray.getColor(4, 0);
        mChooseHintColor = typedArray.getColor(5, 0);

        if (colorTitle != 0) tvTitle.setTextColor(colorTitle);
        if (colorContent != 0) tvContent.setTextColor(colorContent);
        // Without an attribute color, the layout's hint color becomes the remembered default.
        if (mChooseHintColor != 0)
            tvChooseHint.setTextColor(mChooseHintColor);
        else
            mChooseHintColor = tvChooseHint.getCurrentTextColor();

        typedArray.recycle();
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color){
        tvTitle.setTextColor(color);
    }

    public void setContent(int content) {
        tvContent.setText(getResources().getString(content));
    }

    /**
     * Non-empty text replaces the choose row with the label only if the card is clickable and the
     * row is showing; empty or null text leaves the old label text and, when clickable, shows the
     * row again.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            if (isClickable && llChoose.getVisibility()==VISIBLE){
                llChoose.setVisibility(GONE);
                tvContent.setVisibility(VISIBLE);
            }
        }else {
            if (isClickable) {
                llChoose.setVisibility(VISIBLE);
                tvContent.setVisibility(GONE);
            }
        }
    }

    public void setContentTextColor(@ColorInt int color){
        tvContent.setTextColor(color);
    }

    public void setChooseText(int chooseText) {
        String text = context.getString(chooseText);
        setChooseText(text);
    }

    /**
     * Shows the choose row without setting isClickable, so clicks still go nowhere unless a hint
     * setter ran before.
     */
    public void setChooseText(String chooseText) {
        tvChooseHint.setText(chooseText);
        if (llChoose.getVisibility()==GONE){
            llChoose.setVisibility(VISIBLE);
            tvContent.setVisibility(GONE);
        }
    }

    public void setHintTextColor(@ColorInt int color){
        tvChooseHint.setTextColor(color);
    }

    /**
     * Returns whichever text is on screen: the hint while the choose row is visible, otherwise the
     * content.
     */
    public String getText() {
        return llChoose.getVisibility()==VISIBLE ? tvChooseHint.getText().toString() : tvContent.getText().toString();
    }

    public String getContentText() {
        return tvContent.getText().toString();
    }

    public String getHint() {
        return tvChooseHint.getText().toString();
    }

    /**
     * Restores the remembered hint color, undoing any color set by the two-argument overload.
     */
    public void setHint(@StringRes int hint) {
        tvChooseHint.setTextColor(mChooseHintColor);
        setHint(context.getString(hint));
    }

    public void setHint(String hint, @ColorInt int color) {
        tvChooseHint.setTextColor(color);
        setHint(hint);
    }

    /**
     * Each setHint overload ends here, which enters choose mode and enables clicks.
     */
    public void setHint(String hint) {
        tvChooseHint.setText(hint);
        isClickable = true;
        llChoose.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
    }

    public void setChooseHint(int hintRes, View.OnClickListener onClickListener) {
        setChooseHint(getResources().getString(hintRes), onClickListener);
    }

    /**
     * Same as setHint but also installs the click listener, replacing any earlier one.
     */
    public void setChooseHint(String hint, View.OnClickListener onClickListener) {
        tvChooseHint.setText(hint);
        isClickable = true;
        contentListener = onClickListener;
        llChoose.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
    }

    public void setChooseClickListener(View.OnClickListener listener) {
        this.contentListener = listener;
    }

    /**
     * ButterKnife wires this to the content frame's click; it passes the frame itself to the
     * listener.
     */
    @OnClick(R.id.frame_content_view_simple_text_card)
    public void onContentClick() {
        if (isClickable && contentListener != null)
            contentListener.onClick(flContent);
    }
}
