/*
 * Lets the user add a co-tenant to an order, identified by the "orderID" intent extra, by entering
 * a phone number and an SMS verification code. Tapping get-code checks the number, disables the
 * button for a countdown kept in the shared time field, and asks VerifyPresenter for a code.
 * Tapping confirm checks the inputs and passes the order id, phone and code to
 * AddCotenantPresenter, which reports success through onAddCotenantSuccess. onDestroy cancels the
 * countdown and detaches both presenters.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.AddCotenantPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IAddCotenantView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 添加合租人
 */

public class AddCotenantActivity extends LoadingActivity implements IAddCotenantView, IVerifyView {
    @BindView(R.id.top_layout_activity_add_cotenant)
    TopLayout topLayout;
    @BindView(R.id.text_phone_activity_add_cotenant)
    EditText phoneEdit;
    @BindView(R.id.edit_verify_activity_add_cotenant)
    TextView verifyEdit;
    @BindView(R.id.text_get_verify_code_activity_add_cotenant)
    TextView getVerifyText;
    private String mOrderID;

    private AddCotenantPresenter presenter;

    private VerifyPresenter<IVerifyView> verifyPresenter;

    /**
     * Created on the main thread, so the countdown runnables run there and may update views
     * directly.
     */
    private Handler timerHandler = new Handler();
    /**
     * Holds the seconds left in the countdown and is reset to 60 once the countdown ends.
     */
    private int time = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cotenant);
        ButterKnife.bind(this);

        // finish() does not end onCreate, so even when the extra is missing the presenters below
        // are still created, and onDestroy can therefore detach them without null checks.
        mOrderID = getIntent().getStringExtra("orderID");
        if (TextUtils.isEmpty(mOrderID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
        }
        presenter = new AddCotenantPresenter(this);
        verifyPresenter = new VerifyPresenter<>(this);
        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @OnClick(R.id.text_get_verify_code_activity_add_cotenant)
    public void onGetVerifyClick() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }
        // This own-number check only runs on the get-code path, ahead of the format check.
        String myPhone = UserInfoModel.getUserInfo().getMobile();
        if (phone.equals(myPhone)) {
            MakeToast.create(this, R.string.text_toast_can_not_add_self);
            return;
        }
        if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        // 修改验证码文字及状态
        getVerifyText.setClickable(false);
        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Shows the starting value (60) right away, because the first decrement only happens one
        // second later.
        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
        // 设置计时
        Runnable timerRun = new Runnable() {
            @Override
            public void run() {
                // Worked example: starting at 60, each run decrements and shows the new value, so
                // 0 is shown after 60 seconds, and the 61st run re-enables the button, making it
                // unclickable for about 61 seconds.
                if (time > 0) {
                    time--;
                    getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
                    // Reposting this runnable keeps the countdown going. The chain stops when time
                    // reaches 0 or the activity is destroyed.
                    timerHandler.postDelayed(this, 1000);
                } else {
                    getVerifyText.setClickable(true);
                    // Resetting the counter here lets the next tap start a full countdown again.
                    time = 60;
                    // 修改验证码文字及状态
                    getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                }
            }
        };
        // The countdown starts before the code request and does not depend on whether that request
        // succeeds.
        timerHandler.postDelayed(timerRun, 1000);

        // The second argument is passed to the presenter unchanged.
        verifyPresenter.getVerifyCode(phone, "5");
    }

    @OnClick(R.id.text_confirm_add_activity_add_cotenant)
    public void onConfirmClick() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }
        if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        String verify = verifyEdit.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            MakeToast.create(this, R.string.toast_verify_is_empty);
            return;
        }
        // The confirm path does not repeat the own-number check that onGetVerifyClick makes.
        presenter.addCotenant(mOrderID, phone, verify);
    }

    @Override
    public void onAddCotenantSuccess() {
        finishWithOK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, so the countdown cannot
        // touch views after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
        presenter.detachView(this);
        verifyPresenter.detachView(this);
    }
}
