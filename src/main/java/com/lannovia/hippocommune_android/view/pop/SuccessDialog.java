/*
 * A success dialog with a tip title, an optional message and a single acknowledge button. Each
 * show overload sets the texts, stores the click listener and shows the dialog. Tapping the button
 * runs the stored listener with the button as its view, then dismisses.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
 * 成功提示弹出框
 */
public class SuccessDialog extends Dialog {
    @BindView(R.id.text_tip_dialog_normal)
    PFRegularTextView tipText;
    @BindView(R.id.text_message_dialog_normal)
    PFRegularTextView messageText;
    @BindView(R.id.text_iknow)
    TextView iknowText;

    /**
     * Each show call replaces this listener. When it is null, the button only dismisses.
     */
    private View.OnClickListener mConfirmListener;

    private Context context;
    public SuccessDialog(Context context) {
        this(context,R.style.TipDialog);
    }

    public SuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        ButterKnife.bind(this,v);
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The dialog is placed at the top, pushed down by 358 passed through
            // DisplayUtils.convertPixel.
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * This resource-id version always shows the message line.
     */
    public void show(int tip, int message, View.OnClickListener listener) {
        tipText.setText(tip);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
        mConfirmListener = listener;
        super.show();
    }

    public void show(String tip, String message, View.OnClickListener listener) {
        tipText.setText(tip);
        // A null or empty message hides the message line entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);
        mConfirmListener = listener;
        super.show();
    }

    /**
     * A later show call overwrites whatever listener is set here.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    @OnClick(R.id.text_iknow)
    public void onConfirmClick() {
        if (mConfirmListener == null) {
            dismiss();
        } else {
            // The listener runs before the dialog is dismissed.
            mConfirmListener.onClick(iknowText);
            dismiss();
        }
    }
}
