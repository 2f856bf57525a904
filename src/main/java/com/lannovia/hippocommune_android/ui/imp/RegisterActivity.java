/*
 * Handles phone registration: the user requests an SMS code, enters the code and a password, then
 * submits, and each step is checked locally before a presenter is called. onCreate creates
 * VerifyPresenter, RegisterPresenter and PushPresenter with this activity as their view, and their
 * results come back through the IVerifyView, IRegisterView and IPushView callbacks. A successful
 * registration starts push registration, and the page finishes through finishBranch only when that
 * completes. A one-second Handler tick drives the resend countdown, and onDestroy stops it before
 * detaching the presenters.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.presenter.imp.RegisterPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.ui.IRegisterView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;

/**
 * 个人注册页面
 */
public class RegisterActivity extends LoadingActivity implements IVerifyView, IRegisterView, IPushView {

    @BindView(R.id.edit_phone_activity_register)
    EditText phoneEdit;
    @BindView(R.id.edit_verify_activity_register)
    EditText verifyEdit;
    @BindView(R.id.edit_password_activity_register)
    EditText passwordEdit;
    @BindView(R.id.text_get_verify_code_activity_register)
    TextView getVerifyText;

    private VerifyPresenter<IVerifyView> verifyPresenter;
    private RegisterPresenter registerPresenter;
    private PushPresenter pushPresenter;

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread; it
     * carries the countdown ticks.
     */
    private Handler timerHandler = new Handler();
    /**
     * Seconds left on the resend countdown; it is reset to 60 when the countdown ends, so the next
     * request starts from the full count.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding follows setContentView, because the views must already be in the layout.
        ButterKnife.bind(this);
        verifyPresenter = new VerifyPresenter<>(this);
        registerPresenter = new RegisterPresenter(this);
        pushPresenter = new PushPresenter(this);
        initView();
    }

    private void initView() {

    }

    /**
     * 页面关闭
     */
    @OnClick(R.id.image_close_activity_register)
    public void onCloseClick() {
        onBackPressed();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.text_get_verify_code_activity_register)
    public void onGetVerifyClick() {
        // An empty number, or one that fails TextVerification.isPhoneNumber, only shows a toast;
        // no countdown starts and no request is sent.
        String phoneNumber = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
        } else if (!TextVerification.isPhoneNumber(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
        } else {
            // Disabling the text blocks a second request while the countdown runs.
            getVerifyText.setClickable(false);
            getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
            getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick lowers the count by one and reposts itself one second later.
                    // Starting from 60, the label shows 60, 59 and so on down to 0, and the tick
                    // after 0 enables the button again, about 61 seconds after the click.
                    if (time > 0) {
                        time--;
                        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
                        timerHandler.postDelayed(this, 1000);
                    } else {
                        getVerifyText.setClickable(true);
                        time = 60;
                        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                    }
                }
            };
            // The first tick is posted before the code request is sent, so the countdown runs
            // whatever the outcome of the request.
            timerHandler.postDelayed(runnable, 1000);
            verifyPresenter.getVerifyCode(phoneNumber, "1");
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.text_register_button_activity_register)
    public void onRegisterClick() {
        String phoneNumber = phoneEdit.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast; for example,
        // a five-character password passes the empty check but fails the length check below.
        if (TextUtils.isEmpty(phoneNumber)) {
            MakeToast.create(this, R.string.hint_input_phone_number);
            return;
        }
        String verifyCode = verifyEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            MakeToast.create(this, R.string.hint_input_verify);
            return;
        }
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.hint_input_password);
            return;
        }
        // Passwords need at least 6 characters.
        if (password.length() < 6) {
            MakeToast.create(this, R.string.toast_password_length_illegal);
            return;
        }
        registerPresenter.register(phoneNumber, password, verifyCode);

    }

    /**
     * 登录
     */
    @OnClick(R.id.text_log_in_activity_register)
    public void onLoginClick() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing this activity means Back on the login page does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first, so the runnable never updates getVerifyText after the
        // activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        verifyPresenter.detachView(this);
        registerPresenter.detachView(this);
    }

    /**
     * 注册成功
     */
    @Override
    public void onRegisterSuccess() {
        // Registration counts as done only after push setup; the page finishes in onPushComplete.
        pushPresenter.initRegistrationID();
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick(){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_protocol_activity_register));
        intent.putExtra("url", "http://register.example/api.php?s=/User/reg_agreement.html");
        startActivity(intent);
    }

    @Override
    public void onPushComplete() {
        finishBranch();
    }
}
