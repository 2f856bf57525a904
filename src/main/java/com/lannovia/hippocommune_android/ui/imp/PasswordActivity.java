/*
 * Final step of registration: it takes a password twice and sends it to
 * BindRegisterPresenter.register, together with the phone, verification code, type, open ID,
 * nickname and head image URL passed in the Intent. checkIntentData runs during onCreate and
 * throws if any required extra is missing or blank, so the screen cannot open without them.
 * onFinishClick validates both fields locally before any request is made, and the presenter's
 * loginSuccess callback returns the user to LoginActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.BindRegisterPresenter;
import com.lannovia.hippocommune_android.ui.IBindRegisterView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PasswordActivity extends LoadingActivity implements IBindRegisterView {

    @BindView(R.id.top_layout_activity_password)
    TopLayout topLayout;

    @BindView(R.id.edit_password_activity_password)
    PFRegularEditText passwordEdit;

    @BindView(R.id.edit_confirm_password_activity_password)
    PFRegularEditText confirmPasswordEdit;


    private BindRegisterPresenter presenter;

    private String phone;
    private String verifyCode;
    private String type;
    private String openID;
    private String nickname;
    /**
     * The only extra that is not validated; it may be null and is passed to register unchanged.
     */
    private String headUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);

        presenter = new BindRegisterPresenter(this);

        initView();
    }

    private void initView() {
        topLayout.init(this);

        checkIntentData();
    }

    private void checkIntentData() {
        Intent intent = getIntent();
        // Without an Intent no check runs and every field stays null.
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            checkIsEmpty(phone);

            verifyCode = intent.getStringExtra("verifyCode");
            checkIsEmpty(verifyCode);

            type = intent.getStringExtra("type");
            checkIsEmpty(type);

            openID = intent.getStringExtra("openID");
            checkIsEmpty(openID);

            nickname = intent.getStringExtra("nickname");
            checkIsEmpty(nickname);

            headUrl = intent.getStringExtra("headUrl");
        }
    }

    private void checkIsEmpty(String param) {
        // Passes only for non-null text with at least one non-whitespace character; null or "  "
        // throws, which ends onCreate with an exception.
        if (param != null && param.trim().length() > 0) {
            return;
        }

        throw new RuntimeException("PasswordActivity, data of Intent is null");
    }

    @OnClick(R.id.text_complete_button_activity_password)
    public void onFinishClick() {
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.toast_password_is_empty);
            return;
        }

        // Minimum length is 6 characters; no maximum is enforced here.
        if (password.length() < 6) {
            MakeToast.create(this, R.string.toast_password_length_illegal);
            return;
        }

        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            MakeToast.create(this, R.string.toast_confirm_password_is_empty);
            return;
        }

        // Exact, case-sensitive comparison.
        if (!password.equals(confirmPassword)) {
            MakeToast.create(this, R.string.toast_password_not_match);
            return;
        }

        // Reached only after all four checks pass.
        presenter.register(phone, password, verifyCode, type, openID, nickname, headUrl);
    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it, this
        // one included, are finished and the user lands on that login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
