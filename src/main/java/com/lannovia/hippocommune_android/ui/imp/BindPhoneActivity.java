/*
 * Lets the user link a phone number to the identity values passed in as the openID, nickname,
 * headUrl and type extras. Tapping "get code" validates the phone number, starts a countdown of
 * about 60 seconds on a Handler and asks the presenter to send a code. "Next step" checks the
 * phone, the code and all four extras before calling presenter.bindPhone. The presenter then calls
 * back either needRegister, which moves to PasswordActivity with all the data, or onLoginSuccess.
 * onDestroy cancels the countdown and detaches the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.BindPhonePresenter;
import com.lannovia.hippocommune_android.ui.IBindPhoneView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindPhoneActivity extends LoadingActivity implements IBindPhoneView {

    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.top_layout_activity_bind_phone)
    TopLayout topLayout;
    @BindView(R.id.edit_phone_activity_bind_phone)
    PFRegularEditText phoneEdit;
    @BindView(R.id.edit_verify_activity_bind_phone)
    PFRegularEditText verifyCodeEdit;
    @BindView(R.id.text_get_verify_code_activity_bind_phone)
    PFRegularTextView getVerifyText;

    //验证码获取次数倒计时
    private int time = 60;
    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread and
     * may touch views.
     */
    private Handler timerHandler = new Handler();

    private BindPhonePresenter presenter;

    /**
     * Filled from intent extras in initMessage and null when an extra is absent, which
     * checkMessage guards against.
     */
    private String openID, nickname, headUrl, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Binding must happen before initView, because initTopLayout dereferences topLayout.
        ButterKnife.bind(this);

        presenter = new BindPhonePresenter(this);

        initView();
        initMessage();
    }

    private void initView() {
        //初始化顶部导航栏
        initTopLayout();
    }

    private void initMessage() {
        openID = getIntent().getStringExtra("openID");
        nickname = getIntent().getStringExtra("nickname");
        headUrl = getIntent().getStringExtra("headUrl");
        type = getIntent().getStringExtra("type");
    }

    private void initTopLayout() {
        topLayout.init(BindPhoneActivity.this);
    }

    //需要注册
    @Override
    public void needRegister(String phone, String verifyCode, String type, String openID, String nickname, String headUrl) {
        // Forwards all six values under the same keys, so PasswordActivity can finish registration
        // without asking again.
        Intent intent = new Intent(BindPhoneActivity.this, PasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("type", type);
        intent.putExtra("openID", openID);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headUrl", headUrl);
        startActivity(intent);
    }

    //登录成功
    @Override
    public void onLoginSuccess() {
        finishBranch();
    }

    @OnClick(R.id.text_get_verify_code_activity_bind_phone)
    public void onGetVerifyCodeClick() {
        String phone = phoneEdit.getText().toString();
        // Trimming makes a whitespace-only entry count as empty, but the untrimmed text is what
        // gets validated and sent.
        if (phone.trim().length()<=0) {
            MakeToast.create(BindPhoneActivity.this, R.string.toast_phone_is_empty);
        } else if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(BindPhoneActivity.this, R.string.toast_phone_illegal);
        } else {
            // Disabling clicks during the countdown keeps a second runnable from starting and
            // decrementing the shared time field twice per second.
            getVerifyText.setClickable(false);
            getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
            getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
            // Reposts itself every second. With time at 60, the label reads 60, then 59 and so on
            // down to 0. One more tick later, time resets to 60 and the button becomes clickable
            // again, so the lockout lasts about 61 seconds.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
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
            timerHandler.postDelayed(runnable, 1000);
            // The code request goes out right after the timer starts, so the countdown runs
            // whether or not the request succeeds.
            presenter.getVerifyCode(phone);
        }
    }

    @OnClick(R.id.text_login_button_activity_bind_phone)
    public void onNextStepClick() {
        String phone = phoneEdit.getText().toString();
        if (phone.trim().length()<=0) {
            MakeToast.create(BindPhoneActivity.this, R.string.toast_phone_is_empty);
        } else {
            String verifyCode = verifyCodeEdit.getText().toString();
            // Only emptiness is checked on this path; the phone-format check from the code request
            // is not repeated.
            if (verifyCode.trim().length()<=0) {
                MakeToast.create(BindPhoneActivity.this, R.string.toast_verify_is_empty);
            } else {
                // When the extras are incomplete, nothing is sent and only a log entry is written,
                // so the user sees no message.
                if (checkMessage())
                    presenter.bindPhone(phone, verifyCode, type, openID, nickname, headUrl);
                else
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "onNextStepClick", "null exception", "get data from intent error");
            }
        }
    }

    private boolean checkMessage() {
        // Each of the four extras must be non-null and contain a non-whitespace character.
        return openID!=null && openID.trim().length()>0
                &&nickname!=null && nickname.trim().length()>0
                &&headUrl!=null && headUrl.trim().length()>0
                &&type!=null && type.trim().length()>0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the countdown runnable, so it
        // cannot update views after destroy.
        timerHandler.removeCallbacksAndMessages(null);
        presenter.detachView(BindPhoneActivity.this);
    }
}
