/*
 * Tappable input card that shows a title and either a hint or the entered content in the same
 * place, plus an optional icon. The layout is inflated into the card and its views are bound with
 * ButterKnife before any attribute or setter touches them. setHint and setContent switch which
 * TextView is visible, so the last of the two calls decides what the user sees.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 自定义输入卡片
 */

public class EnterCard extends RelativeLayout {
    /**
     * All four views are null until init binds them.
     */
    @BindView(R.id.text_title_view_enter_card)
    TextView tvTitle;
    @BindView(R.id.text_content_view_enter_card)
    TextView tvContent;
    @BindView(R.id.text_hint_view_enter_card)
    TextView tvHint;
    @BindView(R.id.image_hint_icon_view_enter_card)
    ImageView ivHintIcon;

    private Context context;

    public EnterCard(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Only the constructors with attributes read the title attribute; the one-argument constructor
     * keeps the layout's title.
     */
    public EnterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public EnterCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_enter_card, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnterCard);
        int titleResId = typedArray.getResourceId(0, 0);
        // 0 means no title attribute was given.
        if (titleResId != 0) {
            tvTitle.setText(titleResId);
        }
        typedArray.recycle();
    }

    public void setTitle(int strId) {
        String value = getResources().getString(strId);
        setTitle(value);
    }

    public void setTitle(String value) {
        tvTitle.setText(value);
    }

    /**
     * 设置输入提示
     *
     * @param strId 提示信息
     */
    public void setHint(int strId) {
        String value = context.getString(strId);
        setHint(value);
    }

    /**
     * 设置输入提示
     *
     * @param value 提示信息
     */
    public void setHint(String value) {
        // Hiding the content view does not clear its text, so getContent can still return an
        // earlier value while the hint is showing.
        tvContent.setVisibility(GONE);
        tvHint.setVisibility(VISIBLE);
        tvHint.setText(value);
    }

    /**
     * 设置输入内容
     *
     * @param strId 内容ID
     */
    public void setContent(int strId) {
        String value = context.getString(strId);
        setContent(value);
    }

    /**
     * 设置输入内容
     *
     * @param value 内容
     */
    public void setContent(String value) {
        // A null value is ignored and leaves the current hint or content on screen unchanged.
        if (null != value) {
            tvHint.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(value);
        }
    }

    /**
     * 获取输入内容
     *
     * @return 内容
     */
    public String getContent() {
        // Reads the content view whether or not it is visible; if content was never set, this is
        // whatever the layout put there.
        return tvContent.getText().toString();
    }

    /**
     * 设置输入提示图标
     *
     * @param resId  图片ID
     * @param width  宽度
     * @param height 高度
     */
    public void setHintIcon(int resId, int width, int height) {
        // Makes the icon visible even if it was hidden with setHintIconVisibility before.
        ivHintIcon.setVisibility(VISIBLE);
        ivHintIcon.setImageResource(resId);
        ViewGroup.LayoutParams layoutParams = ivHintIcon.getLayoutParams();
        // Width and height go through DisplayUtils.convertPixel before being stored, unlike
        // ExpandMoreView.setImage, which uses its sizes as given.
        layoutParams.width = (int) DisplayUtils.convertPixel(context, width);
        layoutParams.height = (int) DisplayUtils.convertPixel(context, height);
        ivHintIcon.setLayoutParams(layoutParams);
    }

    /**
     * 设置提示图标是否显示
     *
     * @param visibility one of {@link View#VISIBLE}, {@link View#INVISIBLE}, or {@link View#GONE}.
     */
    public void setHintIconVisibility(int visibility) {
        ivHintIcon.setVisibility(visibility);
    }
}
