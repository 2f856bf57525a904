/*
 * Shows offline payment details from a CredentialsInfo in a centred dialog that outside touches
 * cannot close. The confirm listener is set separately through setOnConfirmListener, since show
 * only fills the texts; show can be called again on the same dialog with new info. Cancel just
 * closes. Confirm closes and then calls the listener with the confirm text view.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;

/**
 * 线下支付提示框: shows the order and the account to transfer to. Confirm leads on to uploading
 * the payment credentials (the listener given by the screen).
 */
public class OfflineDialog extends Dialog {
    @BindView(R.id.text_order_dialog_offline)
    TextView tvOrder;
    @BindView(R.id.text_amount_dialog_offline)
    TextView tvAmount;
    @BindView(R.id.text_bank_name_dialog_offline)
    TextView tvBankName;
    @BindView(R.id.text_open_bank_dialog_offline)
    TextView tvOpenBank;
    @BindView(R.id.text_bank_code_dialog_offline)
    TextView tvBankCode;
    @BindView(R.id.text_note_dialog_offline)
    TextView tvNote;
    @BindView(R.id.text_cancel_dialog_offline)
    TextView tvCancel;
    @BindView(R.id.text_confirm_dialog_offline)
    TextView tvConfirm;

    private View.OnClickListener mConfirmListener;

    private Context context;

    public OfflineDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public OfflineDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_offline, null);
        ButterKnife.bind(this, v);
        // Full width with height following the content, unlike NormalDialog's match-parent height.
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // Applied even when there is no window, so only cancel, confirm or the back key close the
        // dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    /**
     * 显示订单与收款信息. The notes are shown one per line.
     */
    public void show(@NonNull CredentialsInfo info) {
        // Every text is rewritten on each show, so a reused dialog never keeps values from earlier
        // info.
        tvOrder.setText(info.getO_sn());
        tvAmount.setText(info.getDeposit());
        tvBankName.setText(info.getBankname());
        tvOpenBank.setText(info.getOpenbank());
        tvBankCode.setText(info.getBankcode());
        // A null or empty note list hides the note view; two notes a and b are shown as a, a line
        // break, then b.
        if (info.getNote() != null && info.getNote().size() > 0) {
            tvNote.setText(TextUtils.join("\n", info.getNote()));
            tvNote.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.GONE);
        }
        super.show();
    }

    @OnClick(R.id.text_cancel_dialog_offline)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_confirm_dialog_offline)
    public void onConfirmClick() {
        // Closing comes before the callback, as in NormalDialog; with no listener set, confirm
        // acts like cancel.
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onClick(tvConfirm);
        }
    }
}
