/*
 * Popup offering three share targets and a cancel button, shown near the bottom of the attached
 * activity. Tapping a target forwards the choice to an optional listener and leaves the popup
 * open, while cancel dismisses it. showPop hides the soft keyboard if it is up, places the popup
 * above any navigation bar and dims the activity. The dismiss listener undims it, so the activity
 * must be a BaseActivity.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;

public class SharePopupWindow extends PopupWindow {
    private OnShareClickListener onShareClickListener;
    private Activity mAttachActivity;

    public SharePopupWindow(@NonNull final Activity activity) {
        super(activity);
        mAttachActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_share, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Width is the screen width minus convertPixel(30) on each side; on a 1080-pixel screen,
        // if that conversion gives 90, the width is 1080 - 180 = 900.
        setWidth((int) ((DisplayUtils.getScreenWidth(activity) - DisplayUtils.convertPixel(activity, 30) * 2)));
        setHeight((int) (DisplayUtils.convertPixel(activity, 353)));
        setFocusable(true);
        setOutsideTouchable(true);
        // Undoes the dimming that showPop applies, whenever the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    public void showPop() {
        hideKeyBoardIfNeed();
        int navigationHeight = 0;
        // When a navigation bar exists, its height is added to the bottom offset so the popup is
        // raised by that much.
        if (DisplayUtils.navigationBarExist(mAttachActivity)) {
            navigationHeight = DisplayUtils.getNavigationBarHeight(mAttachActivity);
        }
        // With BOTTOM gravity, y is measured up from the bottom edge: convertPixel(30) plus the
        // bar height, for example 90 + 126 = 216 pixels with those values.
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) DisplayUtils.convertPixel(mAttachActivity, 30) + navigationHeight);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so this check keeps the call from opening the
        // keyboard when it is already hidden.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.text_cancel_share_dialog)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_wechat_share_dialog)
    void onWeChatClick() {
        // The share handlers do not dismiss the popup; closing after a share is left to the
        // listener or to the cancel button.
        if (onShareClickListener != null) {
            onShareClickListener.shareToWeChat();
        }
    }

    @OnClick(R.id.text_friends_share_dialog)
    void onFriendsClick() {
        if (onShareClickListener != null) {
            onShareClickListener.shareToWeChatCircle();
        }
    }

    @OnClick(R.id.text_weibo_share_dialog)
    void onWeiBoClick() {
        if (onShareClickListener != null) {
            onShareClickListener.shareToSina();
        }
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void shareToSina();

        void shareToWeChat();

        void shareToWeChatCircle();
    }
}
