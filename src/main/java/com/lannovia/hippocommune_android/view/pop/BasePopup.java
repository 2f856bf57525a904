/*
 * Base bottom popup. It inflates a layout into a full-width window as tall as its content, binds
 * the subclass's ButterKnife fields to that layout, and shows it at the bottom of the activity
 * with the background dimmed. Every dismissal removes the dimming through the BaseActivity it was
 * built with.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.SystemState;

@Deprecated
public class BasePopup extends PopupWindow {

    private int mLayoutResource;

    /**
     * Taken as a BaseActivity in the constructor, so the casts in showPop and in the dismiss
     * listener hold.
     */
    Activity mAttachActivity;

    public BasePopup(@NonNull BaseActivity activity, @LayoutRes int layoutRes) {
        super(activity);
        mAttachActivity = activity;
        mLayoutResource = layoutRes;
        // initView runs inside this constructor, so binding happens before the subclass
        // constructor body runs. A subclass field with its own initializer would be reset after
        // binding.
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) mAttachActivity).hideBackground();
            }
        });

        View view = LayoutInflater.from(mAttachActivity).inflate(mLayoutResource, null);
        setContentView(view);

        // bind works on the runtime class, so a subclass's bound fields and click handlers are
        // filled from this view.
        ButterKnife.bind(this, view);
    }

    /**
     * Keyboard closing and dimming happen only through this method, not through a direct
     * showAtLocation call.
     */
    public void showPop() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, hence the check that the keyboard is shown
        // first.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            ((InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
