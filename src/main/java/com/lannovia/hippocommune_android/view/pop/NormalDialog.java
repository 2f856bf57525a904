/*
 * Shows a two-button prompt placed near the top of the screen, with the title and message set by
 * each show call. init inflates the layout, binds its views and positions the window; setButton
 * can change the button texts. Cancel only closes the dialog. Confirm closes it and then calls the
 * listener from the latest show, passing the confirm text view.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

/**
 * 普通提示框：标题、内容、取消与确认两个按钮
 */
public class NormalDialog extends Dialog {
    @BindView(R.id.text_tip_dialog_normal)
    PFRegularTextView tipText;
    @BindView(R.id.text_message_dialog_normal)
    PFRegularTextView messageText;
    @BindView(R.id.text_cancel_dialog_normal)
    TextView cancelText;
    @BindView(R.id.text_confirm_dialog_normal)
    TextView confirmText;

    /**
     * Replaced by each show call.
     */
    private View.OnClickListener mConfirmListener;

    private Context context;

    public NormalDialog(Context context) {
        // Falls back to the TipDialog theme when no theme is given.
        this(context, R.style.TipDialog);
    }

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        // Must run before anything touches the views; tipText and the other fields are null until
        // this call.
        ButterKnife.bind(this, v);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With top gravity, lp.y is an offset down from the top of the screen, here 358 passed
            // through DisplayUtils.convertPixel.
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            // Set only when a window exists; an outside touch then closes the dialog without
            // calling the confirm listener.
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 设置按钮文字. Without this call the buttons keep the texts of the layout.
     */
    public void setButton(@StringRes int cancelRes, @StringRes int confirmRes) {
        cancelText.setText(cancelRes);
        confirmText.setText(confirmRes);
    }

    public void show(@StringRes int tip, @StringRes int message, View.OnClickListener listener) {
        tipText.setText(tip);
        messageText.setText(message);
        // A null listener is allowed; confirm then only closes the dialog.
        mConfirmListener = listener;
        super.show();
    }

    public void show(String tip, String message, View.OnClickListener listener) {
        tipText.setText(tip);
        messageText.setText(message);
        mConfirmListener = listener;
        super.show();
    }

    @OnClick(R.id.text_cancel_dialog_normal)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_confirm_dialog_normal)
    public void onConfirmClick() {
        // The dialog is closed first, so the listener may open a new screen or dialog.
        dismiss();
        if (mConfirmListener != null) {
            // The confirm text view is passed as the clicked view.
            mConfirmListener.onClick(confirmText);
        }
    }
}
