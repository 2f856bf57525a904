/*
 * A bottom-anchored popup for signing up to an event, with name and phone entries, a unit price, a
 * count stepper and a total with a commit button. Callers set the unit price with setSinglePrice
 * and register an OnConfirmClickListener, then call showPicker. showPicker sets the count to 1 if
 * needed, fills an empty name or phone from stored user info, shows the window and dims the host
 * activity. A count change recomputes the total as price times count, and a count of zero closes
 * the popup. Commit checks the name and phone, then hands name, phone, count and total to the
 * listener and dismisses.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

/**
 * 活动报名订票PopupWindow
 */

public class SignUpPop extends PopupWindow {
    @BindView(R.id.card_name_pop_activity_sign_up)
    SimpleEditCard cardName;
    @BindView(R.id.card_phone_pop_activity_sign_up)
    SimpleEditCard cardPhone;
    @BindView(R.id.card_price_pop_activity_sign_up)
    SimpleTextCard cardPrice;
    @BindView(R.id.view_count_pop_activity_sign_up)
    AddAmountView signCount;
    @BindView(R.id.total_card_pop_activity_sign_up)
    TotalCardView totalCard;
    /**
     * While this is null, the commit button does nothing at all, including validation.
     */
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * The total is always this price times the count; a price of 0 or less is shown as free.
     */
    private double singlePrice;

    private Activity mAttachActivity;

    /**
     * The activity must be a BaseActivity, because it is cast to one on dismiss and in showPicker.
     */
    public SignUpPop(@NonNull final Activity activity) {
        super(activity);
        mAttachActivity = activity;
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so the root's layout params are ignored; the popup
        // size is set explicitly below.
        final View root = inflater.inflate(R.layout.pop_activity_sign_up, null, false);
        ButterKnife.bind(this, root);
        setContentView(root);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // The popup is focusable so the edit fields can take keyboard input, and a touch outside
        // it dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Every way of closing the popup (cancel, commit, outside touch, count reaching zero)
        // passes through here and undoes the dimming from showPicker.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });

        // A non-null, fully transparent background is set because on older platform versions a
        // PopupWindow only dismisses on an outside touch when it has a background drawable.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        cardPhone.getEditTextView().setInputType(InputType.TYPE_CLASS_PHONE);

        signCount.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
            @Override
            public void onAmountChanged(int from, int to, View v, int[] location, int animationId) {
                // For example, with a unit price of 25.0, stepping the count to 3 sets the total
                // to 75.0, while stepping down to 0 closes the popup.
                if (to <= 0) {
                    SignUpPop.this.dismiss();
                } else {
                        totalCard.setTotal(singlePrice * to);
                }
            }
        });

        // This is the default commit label; setSinglePrice replaces it for free events.
        totalCard.setCommitText(R.string.text_settlement);

        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    String name = cardName.getContent();
                    // isEmpty does not trim, so a name made only of spaces passes this check.
                    if (TextUtils.isEmpty(name)) {
                        MakeToast.create(mAttachActivity, R.string.text_hint_name_is_empty_activity_sign_up);
                        return;
                    }
                    String phone = cardPhone.getContent();
                    if (TextUtils.isEmpty(phone)) {
                        MakeToast.create(mAttachActivity, R.string.text_hint_phone_is_empty_activity_sign_up);
                        return;
                    }
                    if (!TextVerification.isPhoneNumber(phone)) {
                        MakeToast.create(mAttachActivity, R.string.toast_phone_illegal);
                        return;
                    }
                    // The total is passed as the text held by the total card, not as a number.
                    onConfirmClickListener.onConfirmClick(name, phone, signCount.getAmount(), totalCard.getTotal());
                    dismiss();
                }
            }
        });
    }

    public void showPicker() {
        // When the count is not positive, it starts at one ticket and the total is set here
        // directly to one unit price, so setSinglePrice must be called first.
        if (signCount.getAmount() <= 0) {
            signCount.setAmountWithoutClick(1);
            totalCard.setTotal(singlePrice);
        }
        String name = cardName.getContent();
        // A blank or whitespace-only name falls back to the stored real name, and then to the
        // nickname if the real name is empty.
        if (TextUtils.isEmpty(name) || (name.trim().length() <= 0)) {
            UserInfo userInfo = UserInfoModel.getUserInfo();
            name = userInfo.getRealname();
            if (TextUtils.isEmpty(name)) {
                name = userInfo.getNickname();
            }
            cardName.setContent(name);
        }
        String phone = cardPhone.getContent();
        // A blank phone falls back to the mobile number in the stored user info.
        if (TextUtils.isEmpty(phone) || (phone.trim().length() <= 0)) {
            UserInfo userInfo = UserInfoModel.getUserInfo();
            phone = userInfo.getMobile();
            cardPhone.setContent(phone);
        }
        // The keyboard is closed first so the popup is placed against the bottom of the screen.
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        final boolean shown = SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView());
        // toggleSoftInput toggles the keyboard, so calling it when the keyboard is hidden would
        // open it; this check prevents that.
        if (shown) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Setting the price does not recompute a total that is already shown. A price of 0 or less
     * shows the free label and switches the commit text to the sign-up label; a price of 12.5 is
     * shown through the unit-price string as "12.5".
     */
    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;

        if (singlePrice <= 0) {
            cardPrice.setContent(R.string.free);
            totalCard.setCommitText(R.string.text_sign_up_activity_details_activity);
        } else {
            cardPrice.setContent(mAttachActivity.getString(R.string.text_unit_price_pop_activity_sign_up, String.valueOf(singlePrice)));
        }
    }

    @OnClick(R.id.image_cancel_pop_activity_sign_up)
    public void onCancelClick() {
        dismiss();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    /**
     * count is the stepper amount; money is the total as displayed text.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String phone, int count, String money);
    }
}
