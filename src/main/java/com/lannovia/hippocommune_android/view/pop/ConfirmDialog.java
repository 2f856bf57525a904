/*
 * Shows a tip line and a message with a single confirm button. Confirming dismisses the dialog and
 * then calls an optional click listener, passing the confirm text view as the clicked view. Both
 * show overloads fill only the parts that are given and then display the dialog, so a null
 * argument leaves the text from the layout or from an earlier call.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

public class ConfirmDialog extends Dialog {
    @BindView(R.id.text_tip_dialog_confirm)
    TextView tvTip;
    @BindView(R.id.text_message_dialog_confirm)
    TextView tvMessage;
    private Context context;

    /**
     * 确认时的回调监听
     */
    private View.OnClickListener listener;

    @BindView(R.id.text_confirm_dialog_confirm)
    TextView tvConfirm;

    public ConfirmDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.init();
    }

    /**
     * 解析布局，并且绑定事件
     */
    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        ButterKnife.bind(this, v);
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Offsets the window from the top by 358 converted units, centered horizontally.
            lp.y = (int) DisplayUtils.convertPixel(context, 358.0F);
            dialogWindow.setAttributes(lp);
            // In the platform Dialog, setCanceledOnTouchOutside(true) turns cancelable back on, so
            // the back key and outside taps both close this dialog despite setCancelable(false)
            // above.
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Styled variant: each non-null argument replaces its text view's content. For example,
     * show(null, msg) keeps the current tip and changes only the message.
     */
    public void show(@Nullable SpannableStringBuilder tipBuilder, @Nullable SpannableStringBuilder messageBuilder) {
        if (tipBuilder != null) {
            tvTip.setText(tipBuilder);
        }
        if (messageBuilder != null) {
            tvMessage.setText(messageBuilder);
        }
        super.show();
    }

    public void show(@Nullable String tip, @Nullable String message) {
        if (tip != null) {
            tvTip.setText(tip);
        }
        if (message != null) {
            tvMessage.setText(message);
        }
        super.show();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.text_confirm_dialog_confirm)
    public void onConfirmClick() {
        // Dismisses first, so the listener runs after the dialog has been asked to close.
        dismiss();
        if (listener != null) {
            listener.onClick(tvConfirm);
        }
    }

}
