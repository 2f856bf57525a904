/*
 * Card title row that inflates its layout into itself, binds the title TextView with ButterKnife,
 * and sets the title from a styled string attribute or from the setters.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * 自定义标题
 */

public class CardTitleView extends RelativeLayout {
    /**
     * Null until ButterKnife.bind runs in init, so every setter depends on a constructor having
     * inflated the layout.
     */
    @BindView(R.id.text_title_view_card_title)
    TextView tvTitle;

    private Context context;

    /**
     * This constructor has no attributes, so the title keeps whatever the inflated layout holds.
     */
    public CardTitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CardTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_title, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        // Inflates and binds first, because tvTitle is only set after that.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardTitleView);
        int titleResId = typedArray.getResourceId(0, 0);
        // A resource id of 0 means the attribute is absent, and the layout's own title is kept.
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

}
