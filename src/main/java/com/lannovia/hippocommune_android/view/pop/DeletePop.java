/*
 * Slides a full-width sheet with a delete action and a cancel action up from the bottom of an
 * activity, hiding the soft keyboard first. Showing calls the activity's showBackground and
 * dismissing calls hideBackground, so the activity must be a BaseActivity. A delete tap only
 * notifies the listener and leaves dismissal to it, while cancel or an outside touch dismisses the
 * sheet.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.SystemState;

public class DeletePop extends PopupWindow {

    @BindView(R.id.text_delete_pop_delete)
    TextView deleteText;

    private Activity mAttachActivity;

    private OnDeleteClickListener listener;

    public DeletePop(@NonNull final Activity activity, OnDeleteClickListener listener) {
        super(activity);
        mAttachActivity = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_delete, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Paired with showBackground in showPop. It runs on every dismissal path, including
        // outside touches and the cancel button.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        // Color 0 is fully transparent, which gives the window a background drawable without
        // painting anything visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
    }

    public void setDeleteText(String text) {
        deleteText.setText(text);
    }

    public void setDeleteText(@StringRes int textRes) {
        deleteText.setText(textRes);
    }

    public void showPop() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    /**
     * Sets the label text and then shows the sheet, the same as calling setDeleteText followed by
     * showPop().
     */
    public void showPop(String text) {
        deleteText.setText(text);
        showPop();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so it is only called when the keyboard is
        // already shown; otherwise it would open the keyboard.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager manager = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.text_delete_pop_delete)
    public void onTakePhotoClick() {
        // The popup stays open after a delete tap; the listener must dismiss it if that is wanted.
        if (listener != null) {
            listener.onDeleteClick();
        }
    }

    @OnClick(R.id.text_delete_pop_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
