/*
 * Shows a dialog at a fixed position that displays a phone number, a title and service hours, and
 * passes the number to a CallPhone callback when the call button is tapped. Callers fill the three
 * text views through the setters before showing the dialog. The call click reads the number back
 * from the same text view, so whatever was set there is what gets passed on. The back key is
 * ignored, while a touch outside the dialog still dismisses it.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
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

import com.baidu.mobstat.StatService;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class CallManagerDialog extends Dialog {

    @BindView(R.id.text_phone_number_dialog_call_manager)
    TextView tvPhoneNumber;
    @BindView(R.id.text_phone_title_dialog_call_manager)
    PFRegularTextView textPhoneTitle;
    @BindView(R.id.text_service_time)
    PFRegularTextView textServiceTime;
    private Context context;
    /**
     * Receives the number when the call button is tapped. It is set through the two-argument
     * constructor or setCallPhoneCallback, and it must be non-null by the time the call button is
     * tapped.
     */
    private CallPhone callPhone;

    public CallManagerDialog(Context context, CallPhone callPhone) {
        this(context);
        this.callPhone = callPhone;
    }

    public CallManagerDialog(Context context) {
        this(context, R.style.TipDialog);
        this.context = context;
        init();
    }

    public CallManagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected CallManagerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_call_manager, null);
        ButterKnife.bind(this, v);
        // 不许返回键取消dialog
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Pushes the window down from the top edge by 358 units converted through
            // DisplayUtils; the gravity above keeps it centered horizontally.
            lp.y = (int) DisplayUtils.convertPixel(context, 358.0F);
            dialogWindow.setAttributes(lp);
            // Outside touches dismiss the dialog. In the platform Dialog,
            // setCanceledOnTouchOutside(true) also turns cancelable back on, which is why
            // onBackPressed is overridden to do nothing.
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 设置管家工作时间
     *
     * @param time 管家的工作时间段
     */
    public void setServiceTime(String time) {
        textServiceTime.setText(time);
    }

    /**
     * dialog中的电话号码
     *
     * @param number 号码
     */
    public void setPhoneNumber(String number) {
        tvPhoneNumber.setText(number);
    }

    /**
     * dialog 中电话号码的前缀
     *
     * @param title 前缀
     */
    public void setPhoneTitle(String title) {
        textPhoneTitle.setText(title);
    }

    @OnClick(R.id.text_cancel_dialog_call_manager)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_call_dialog_call_manager)
    public void onCallClick() {
        // A missing callback is treated as a programming error and crashes with a RuntimeException
        // instead of being ignored.
        if (callPhone == null) {
            throw new RuntimeException("you need to implement CallPhone");
        }
        String phone = tvPhoneNumber.getText().toString();
        // An empty number is logged and the method returns, leaving the dialog open and sending
        // neither the analytics event nor the call.
        if (TextUtils.isEmpty(phone)) {
            MakeLog.create(MakeLog.LOG_ERROR, CallManagerDialog.class.getSimpleName(), "onCallClick", "error", "phone number is empty");
            return;
        }
        // Records the call as an analytics event before handing off. The dialog is not dismissed
        // here, so the callback decides whether to close it.
        StatService.onEvent(context, "CallDianZhang", "呼叫店长");
        callPhone.call(phone);
    }

    public void setCallPhoneCallback(CallPhone callback) {
        callPhone = callback;
    }

    @Override
    public void onBackPressed() {
        // 不许返回键取消dialog，点击外部仍可取消
    }

    public interface CallPhone {
        void call(String phone);
    }
}
