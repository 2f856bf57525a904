/*
 * Clickable expand/collapse toggle: each tap flips the stored state, animates the arrow image half
 * a turn, swaps the label between built-in collapse and expand strings, and reports the new state
 * to an optional listener. The layout is inflated and bound in init. None of the constructors read
 * attributes, so text and image are set only through setText and setImage.
 */
package com.lannovia.hippocommune_android.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * 自定义展开更多View
 */

public class ExpandMoreView extends RelativeLayout {
    @BindView(R.id.text_more_view_expand_more)
    TextView tvExpand;
    @BindView(R.id.image_more_view_expand_more)
    ImageView ivExpand;

    private Context context;

    /**
     * Starts collapsed; only a click changes it, since no setter exposes it.
     */
    private boolean isExpand = false;
    /**
     * Rotation the arrow reaches after the last animation. Each click adds 180, so taps give
     * 0→180, 180→360 and so on, always turning the same way.
     */
    private float currentDegree;

    private OnStatusChangedListener onStatusChangedListener;

    public ExpandMoreView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExpandMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ExpandMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_expand_more, this, true);
        ButterKnife.bind(this, view);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                //展示旋转角
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivExpand, "rotation", currentDegree, currentDegree + 180);
                animator.setDuration(200);
                animator.start();
                currentDegree += 180;

                // This overwrites any text given through setText, so custom text only lasts until
                // the first tap.
                tvExpand.setText(isExpand ? R.string.text_collapse_more_activity_model_details : R.string.text_expand_more_activity_model_details);

                if (onStatusChangedListener != null) {
                    onStatusChangedListener.onStatusChanged(isExpand);
                }
            }
        });
    }

    /**
     * textColorId is a colour resource id, resolved below with getColor, not a colour value.
     */
    public void setText(int resId, int textColorId, int textSizeSp) {
        String text = getResources().getString(resId);
        setText(text, textColorId, textSizeSp);
    }

    public void setText(String text, int textColorId, int textSizeSp) {
        tvExpand.setText(text);
        // TextView.setTextSize(float) reads its argument as sp.
        tvExpand.setTextSize(textSizeSp);
        tvExpand.setTextColor(context.getResources().getColor(textColorId));
    }

    public void setImage(int resId, int width, int height, int topMarginPx) {
        ivExpand.setImageResource(resId);
        // The cast needs the image's layout params to be MarginLayoutParams, which holds under a
        // RelativeLayout parent; width, height and margin are used as raw pixels.
        MarginLayoutParams layoutParams = (MarginLayoutParams) ivExpand.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.topMargin = topMarginPx;
        ivExpand.setLayoutParams(layoutParams);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        onStatusChangedListener = listener;
    }

    /**
     * Receives the state after the toggle: true once expanded, false once collapsed again.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isOpen);
    }
}
