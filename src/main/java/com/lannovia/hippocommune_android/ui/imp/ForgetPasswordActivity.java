/*
 * Resets a password using a phone verification code. Tapping get-code validates the phone text,
 * starts a 60-second countdown on the button with a Handler, and asks VerifyPresenter for a code
 * with type "2". Submitting checks the code and the new password, then calls
 * UpdatePasswordPresenter with the phone captured when the code was requested. On success it shows
 * a toast and closes. onDestroy stops the countdown and detaches both presenters.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.UpdatePasswordPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IUpdatePasswordView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ForgetPasswordActivity extends LoadingActivity implements IVerifyView, IUpdatePasswordView {

    @BindView(R.id.top_layout_activity_forget_password)
    TopLayout topLayout;
    @BindView(R.id.text_phone_number_activity_forget_password)
    TextView phoneText;
    @BindView(R.id.edit_verify_activity_forget_password)
    EditText verifyEdit;
    @BindView(R.id.edit_new_pass_activity_forget_password)
    EditText newPassEdit;
    @BindView(R.id.text_get_verify_code_activity_forget_password)
    TextView getVerifyText;

    private VerifyPresenter<IVerifyView> verifyPresenter;
    private UpdatePasswordPresenter updatePasswordPresenter;

    /**
     * Set only when get-code passes validation. onLoginClick sends this value, so it is null if no
     * code was ever requested.
     */
    private String userPhone;

    /**
     * Seconds left in the countdown. It is reset to 60 once the countdown ends.
     */
    private int time = 60;

    /**
     * Created during construction on the main thread, so the countdown runnable updates the button
     * on the UI thread.
     */
    private Handler timerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        verifyPresenter = new VerifyPresenter<>(this);
        updatePasswordPresenter = new UpdatePasswordPresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setCloseStyle(1);
        topLayout.setTitle(R.string.text_title_activity_forget_password);
    }

    @OnClick(R.id.text_get_verify_code_activity_forget_password)
    public void onGetVerifyCodeClick() {
        userPhone = phoneText.getText().toString();

        if (TextUtils.isEmpty(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
        } else if (!TextVerification.isPhoneNumber(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
        } else {
            // The button stays unclickable until the countdown ends, so a second countdown
            // runnable cannot start in the meantime.
            getVerifyText.setClickable(false);
            getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
            getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Worked example: the button first shows 60, then one tick per second shows 59
                    // down to 0. The tick after that takes the else branch, so the button is
                    // re-enabled about 61 seconds after the tap.
                    if (time > 0) {
                        time--;
                        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));

                        // The runnable reposts itself, which keeps one tick pending until the
                        // count reaches zero.
                        timerHandler.postDelayed(this, 1000);
                    } else {
                        getVerifyText.setClickable(true);
                        time = 60;

                        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                    }
                }
            };
            timerHandler.postDelayed(runnable, 1000);

            verifyPresenter.getVerifyCode(userPhone, "2");
        }
    }

    @Override
    public void onUpdateSuccess() {
        MakeToast.create(this, R.string.toast_update_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback, so no tick touches the views after
        // destruction.
        timerHandler.removeCallbacksAndMessages(null);
        verifyPresenter.detachView(this);
        updatePasswordPresenter.detachView(this);
    }

    @OnClick(R.id.text_login_button_activity_forget_password)
    public void onLoginClick() {
        String verifyCode = verifyEdit.getText().toString();
        String password = newPassEdit.getText().toString();

        if (TextUtils.isEmpty(verifyCode)) {
            MakeToast.create(this, R.string.hint_input_verify);
        } else if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.hint_input_password);
        } else if (password.length() < 6) {
            MakeToast.create(this, R.string.toast_password_length_illegal);
        } else {
            updatePasswordPresenter.updatePassword(userPhone, password, verifyCode);
        }
    }
}
