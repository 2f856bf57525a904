/*
 * A quantity stepper: a count label and a minus icon beside a plus icon, where the container
 * animRelative slides out of view when the count reaches zero and slides back when it rises above
 * zero, while the minus icon and label spin. Taps on the icons change the count by one, update the
 * label and notify every registered listener with the direction, the new count, the tapped icon,
 * its position in the window and a pixel threshold. setAmount also notifies listeners, while
 * setAmountWithoutClick only changes the count and display. mStatus tracks whether the container
 * is shown, and with animation on it changes only when the animation ends.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAmountView extends RelativeLayout {
    /**
     * Converted with DisplayUtils.dip2px on each notification and handed to listeners as
     * visibleThreshold.
     */
    private static final int ICON_RADIUS_DP = 20;

    /**
     * Values of mStatus; the field starts at 0, closed, matching a starting count of 0.
     */
    private static final int STATUS_CLOSE = 0;
    private static final int STATUS_OPEN = 1;

    /**
     * Passed as the type argument of onAmountChanged so listeners know which icon caused the
     * change.
     */
    public static final int MINUS = 0;
    public static final int ADD = 1;

    @BindView(R.id.text_amount)
    TextView amountText;
    @BindView(R.id.image_minus_icon)
    ImageView minusIconImage;
    @BindView(R.id.relative_anim)
    RelativeLayout animRelative;
    @BindView(R.id.image_add_icon)
    ImageView addIconImage;

    private static final int ANIM_DURATION = 200;
    private Context mContext;
    private int mStatus;
    private int mAmount;
    /**
     * Pixel distance the container slides right when closing, and the offset it slides back from
     * when opening.
     */
    private int mAnimWidth;
    /**
     * Reused on every notification, so all listeners get the same array and the next notification
     * overwrites it; copy it if it must be kept.
     */
    private int[] touchLocation;
    private List<OnAmountChangedListener> mOnAmountChangedListenerList;
    /**
     * When false, open and close switch visibility and status at once instead of animating.
     */
    private boolean needAnim = true;

    public AddAmountView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AddAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AddAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflates into this view itself and binds the fields; the same binding wires the icon
        // clicks to the handlers below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_add_amount, this, true);
        ButterKnife.bind(this, contentView);
        // 设置动画宽度
        mAnimWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49, getResources().getDisplayMetrics()) + 0.5f);
        touchLocation = new int[2];
        mOnAmountChangedListenerList = new ArrayList<>();
    }

    public int getAmount() {
        return mAmount;
    }

    /**
     * Sets the count without notifying listeners. Negatives are stored as 0, and open or close
     * runs with zero duration when the value crosses zero: going from 2 to -1 stores 0, closes and
     * shows "0".
     */
    public void setAmountWithoutClick(int amount) {
        if (mAmount != amount) {
            mAmount = amount <= 0 ? 0 : amount;
            if (amount > 0 && mStatus == STATUS_CLOSE) {
                open(0);
            }
            if (amount <= 0 && mStatus == STATUS_OPEN) {
                close(0);
            }
            amountText.setText(String.valueOf(mAmount));
        }
    }

    /**
     * Like setAmountWithoutClick but notifies listeners as if an icon was tapped, picking plus or
     * minus by whether the new value is above or below the current one; listeners see the new
     * count before the container opens or closes.
     */
    public void setAmount(int amount) {
        if (mAmount != amount) {
            if (amount > mAmount) {
                mAmount = amount <= 0 ? 0 : amount;
                performAddClick();
            } else {
                mAmount = amount <= 0 ? 0 : amount;
                performRemoveClick();
            }
            if (amount > 0 && mStatus == STATUS_CLOSE) {
                open(0);
            }
            if (amount <= 0 && mStatus == STATUS_OPEN) {
                close(0);
            }
            amountText.setText(String.valueOf(mAmount));
        }
    }

    public void removeOnAmountChangedListener(OnAmountChangedListener listener) {
        mOnAmountChangedListenerList.remove(listener);
    }

    public void removeAllOnAmountChangedListener() {
        mOnAmountChangedListenerList.clear();
    }

    public void addOnAmountChangedListener(OnAmountChangedListener listener) {
        mOnAmountChangedListenerList.add(listener);
    }

    @OnClick(R.id.image_add_icon)
    void onAddAmountClick() {
        mAmount += 1;
        amountText.setText(String.valueOf(mAmount));
        if (mAmount == 1) {
            open(ANIM_DURATION);
        }
        performAddClick();
    }

    /**
     * Fills touchLocation with the plus icon's window position, then calls each listener in
     * registration order.
     */
    private void performAddClick() {
        addIconImage.getLocationInWindow(touchLocation);
        int visibleThreshold = (int) DisplayUtils.dip2px(mContext, ICON_RADIUS_DP);
        for (OnAmountChangedListener listener : mOnAmountChangedListenerList) {
            listener.onAmountChanged(ADD, mAmount, addIconImage, touchLocation, visibleThreshold);
        }
    }

    @OnClick(R.id.image_minus_icon)
    void onRemoveAmountClick() {
        mAmount -= 1;
        amountText.setText(String.valueOf(mAmount));
        if (mAmount == 0) {
            close(0);
        }
        performRemoveClick();
    }

    private void performRemoveClick() {
        minusIconImage.getLocationInWindow(touchLocation);
        int visibleThreshold = (int) DisplayUtils.dip2px(mContext, ICON_RADIUS_DP);
        for (OnAmountChangedListener listener : mOnAmountChangedListenerList) {
            listener.onAmountChanged(MINUS, mAmount, minusIconImage, touchLocation, visibleThreshold);
        }
    }

    public void setNeedAnim(boolean needAnim) {
        this.needAnim = needAnim;
    }

    /**
     * With animation off the container becomes invisible immediately. Otherwise it slides right by
     * mAnimWidth while the minus icon and label spin from 360 to 0 degrees, and it turns invisible
     * and the status becomes closed only when the slide ends.
     */
    private void close(int anim_duration) {
        if (!needAnim) {
            if (animRelative.getVisibility() == View.VISIBLE) {
                animRelative.setVisibility(View.INVISIBLE);
            }
            mStatus = STATUS_CLOSE;
            return;
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(animRelative, "translationX", 0, mAnimWidth);
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animRelative.getVisibility() == View.VISIBLE) {
                    animRelative.setVisibility(View.INVISIBLE);
                }
                mStatus = STATUS_CLOSE;
            }
        });
        ObjectAnimator rotationImageAnim = ObjectAnimator.ofFloat(minusIconImage, "rotation", 360, 0);
        ObjectAnimator rotationTextAnim = ObjectAnimator.ofFloat(amountText, "rotation", 360, 0);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(anim_duration);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.playTogether(rotationImageAnim, rotationTextAnim, translationX);
        animSet.start();
    }

    /**
     * Reverses close. The container is made visible and its label refreshed as the slide from
     * mAnimWidth back to 0 starts, while the icon and label spin from 0 to 360 degrees; the status
     * becomes open when the slide ends, or at once with animation off.
     */
    private void open(int anim_duration) {
        if (!needAnim) {
            if (animRelative.getVisibility() == View.INVISIBLE) {
                animRelative.setVisibility(View.VISIBLE);
                amountText.setText(String.valueOf(mAmount));
            }
            mStatus = STATUS_OPEN;
            return;
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(animRelative, "translationX", mAnimWidth, 0);
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animRelative.getVisibility() == View.INVISIBLE) {
                    animRelative.setVisibility(View.VISIBLE);
                    amountText.setText(String.valueOf(mAmount));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mStatus = STATUS_OPEN;
            }
        });
        ObjectAnimator rotationImageAnim = ObjectAnimator.ofFloat(minusIconImage, "rotation", 0, 360);
        ObjectAnimator rotationTextAnim = ObjectAnimator.ofFloat(amountText, "rotation", 0, 360);

        // The duration and linear interpolator are set on the set, so all three animators start
        // and finish together.
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(anim_duration);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.playTogether(rotationImageAnim, rotationTextAnim, translationX);
        animSet.start();
    }

    /**
     * Receives ADD or MINUS, the count after the change, the icon that triggered it, that icon's
     * window coordinates and the pixel threshold derived from ICON_RADIUS_DP.
     */
    public interface OnAmountChangedListener {
        void onAmountChanged(int type, int currentAmount, View touchView, int[] touchRawLocation, int visibleThreshold);
    }
}
