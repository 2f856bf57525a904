/*
 * Shows a message dialog near the top of the screen with an optional tip, a message and a single
 * confirm view. init inflates and binds the layout, positions the window and installs a dismiss
 * listener that forwards to the stored confirm listener, passing tvConfirm as the clicked view.
 * That listener fires on every dismissal, not only on confirm, so setOnConfirmListener should be
 * called before the dialog can close.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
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

public class TipConfirmDialog extends Dialog {

    @BindView(R.id.text_tip_dialog_tip_confirm)
    TextView tvTip;
    @BindView(R.id.text_message_dialog_tip_confirm)
    TextView tvMessage;
    @BindView(R.id.text_confirm_dialog_tip_confirm)
    TextView tvConfirm;

    private Context context;

    private View.OnClickListener listener;

    public TipConfirmDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public TipConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tip_confirm, null);
        ButterKnife.bind(this, v);
        // When the window exists, setCanceledOnTouchOutside(true) below makes the dialog
        // cancelable again, so back or an outside tap also closes it and reaches the listener.
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The window is top-aligned and pushed down by 358 passed through
            // DisplayUtils.convertPixel.
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onClick(tvConfirm);
                }
            }
        });
    }

    /**
     * A null tip or message leaves that view's existing text in place, whether it comes from the
     * layout or from an earlier call.
     */
    public void show(@Nullable String tip, String message) {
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

    /**
     * The dismiss listener reports to the confirm listener, once.
     */
    @OnClick(R.id.text_confirm_dialog_tip_confirm)
    public void onConfirmClick() {
        dismiss();
    }
}
