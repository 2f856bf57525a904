/*
 * Shows a non-cancelable dialog near the top of the screen with a message text, a warning tip and
 * a confirm button. Tapping confirm dismisses the dialog and then notifies an optional listener.
 * Construction inflates the layout and binds the three text views, so show(duration, tip) can fill
 * them straight away.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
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

public class ReserveDialog extends Dialog {

    private Context context;

    @BindView(R.id.text_message_dialog_reserve)
    TextView tvDeadLine;
    @BindView(R.id.text_warning_dialog)
    TextView tvTip;
    @BindView(R.id.text_confirm_dialog_reserve)
    TextView tvConfirm;

    private View.OnClickListener listener;

    public ReserveDialog(Context context) {
        // Defaults the theme to R.style.TipDialog.
        this(context, R.style.TipDialog);
    }

    public ReserveDialog(Context context, int theme) {
        super(context, theme);
        // Stored before init runs, because init inflates the layout from this context.
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_reserve, null);
        // Binding must come before any use of the three text view fields, including in show.
        ButterKnife.bind(this, v);
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With TOP gravity, lp.y is an offset from the top edge; its size is
            // DisplayUtils.convertPixel applied to 358.
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }

    }

    /**
     * Both texts are set before super.show, so the dialog appears with the new content rather than
     * the previous call's.
     */
    public void show(String duration, String tip) {
        tvDeadLine.setText(duration);
        tvTip.setText(tip);
        super.show();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.text_confirm_dialog_reserve)
    public void onConfirmClick() {
        // The dialog is dismissed before the listener runs, and the listener receives the confirm
        // view as the clicked view; with no listener set, the tap only closes the dialog.
        dismiss();
        if (listener != null)
            listener.onClick(tvConfirm);
    }
}
