/*
 * Shows a message-input dialog bound with ButterKnife and placed near the top of the screen by a
 * fixed offset. Each show sets the title and hint and empties the field. Cancel dismisses the
 * dialog. Confirm passes the confirm TextView to the registered listener and leaves the dialog
 * open.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 留言输入框：标题、一个输入框（带提示）、取消与确认
 *
 * Confirm only reports to the listener, which reads getContent and closes the dialog itself.
 */
public class MessageDialog extends Dialog {
    @BindView(R.id.text_title_dialog_message)
    TextView tvTitle;
    @BindView(R.id.edit_content_dialog_message)
    EditText etContent;
    @BindView(R.id.text_cancel_dialog_message)
    TextView tvCancel;
    @BindView(R.id.text_confirm_dialog_message)
    TextView tvConfirm;

    /**
     * If no listener is set, tapping confirm does nothing.
     */
    private View.OnClickListener mConfirmListener;

    private Context context;

    public MessageDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        // The fields must be bound here, because both show methods write to tvTitle and etContent.
        ButterKnife.bind(this, v);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        // When there is no window, the position is left unchanged and outside touches keep the
        // default cancel behaviour.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With TOP gravity, lp.y is an offset from the top edge. 358 is converted by
            // DisplayUtils.convertPixel before use.
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    /**
     * Each show starts with an empty field.
     */
    public void show(@StringRes int title, @StringRes int hint) {
        tvTitle.setText(title);
        etContent.setHint(hint);
        // Clearing the field drops text typed during an earlier show.
        etContent.setText("");
        super.show();
    }

    /**
     * Behaves the same as the resource version but takes literal strings.
     */
    public void show(String title, String hint) {
        tvTitle.setText(title);
        etContent.setHint(hint);
        etContent.setText("");
        super.show();
    }

    /**
     * 输入的内容
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    @OnClick(R.id.text_cancel_dialog_message)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_confirm_dialog_message)
    public void onConfirmClick() {
        if (mConfirmListener != null) {
            // The listener receives tvConfirm as the clicked view.
            mConfirmListener.onClick(tvConfirm);
        }
    }
}
