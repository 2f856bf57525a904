/*
 * Entry to the set-password flow, which first checks a code sent for a phone number. Tapping the
 * get-code text starts a 60-second resend countdown on timerHandler and asks VerifyPresenter for a
 * code, passing "6" as the second argument. Tapping next sends the typed code to
 * LockPresenter.setPassword in mode "1", and the success callback opens ChangePwdTwoActivity with
 * isSetPwd true and the room_id. The extras supply room_id, the mobile used in requests, and a
 * separate showMobile string that is only displayed.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SetPwdActivity extends LoadingActivity implements IDetailsView<BaseResponse>, IVerifyView {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.top_layout_activity_set_pwd)
    TopLayout topLayout;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    private LockPresenter lockPresenter;
    private VerifyPresenter<IVerifyView> presenter;

    private String room_id;
    private String mobile;
    /**
     * Created with the activity on the main thread, so the countdown runnable runs there and may
     * update views.
     */
    private Handler timerHandler = new Handler();
    /**
     * Seconds left in the resend countdown. It persists across clicks and is reset to 60 when it
     * reaches zero.
     */
    private int time = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);

        ButterKnife.bind(this);

        lockPresenter = new LockPresenter(this);
        presenter = new VerifyPresenter<>(this);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        room_id = intent.getStringExtra("room_id");
        mobile = intent.getStringExtra("mobile");
        String showMobile = intent.getStringExtra("showMobile");

        topLayout.init(this);
        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String code = editCode.getText().toString().trim();
                // Only emptiness is checked, after trimming; length and format are not checked
                // here.
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else {
                    showLoading();
                    // Mode "1" carries mobile and code; the last three slots stay empty, unlike
                    // ChangePwdThreeActivity's mode "2" call.
                    lockPresenter.setPassword("1", mobile, code, "", "", "");
                }
            }
        });

        tvMobile.setText(showMobile);
    }

    @OnClick(R.id.tv_getCode)
    public void onViewClicked() {
        // Disabling the view stops another tap from starting a second runnable while this
        // countdown runs.
        tvGetCode.setClickable(false);

        tvGetCode.setTextColor(getResources().getColor(R.color.text_color_level_three));
        tvGetCode.setBackgroundResource(R.drawable.circle2_slide_d2d2d2);
        tvGetCode.setText("重新发送 " + time + "s");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Timeline: the label shows 60s at the tap, 59s after one second, and 0s after
                // sixty seconds. The tick at sixty-one seconds finds time at 0, resets it to 60
                // and re-enables the view.
                if (time > 0) {
                    time--;
                    tvGetCode.setText("重新发送 " + time + "s");
                    tvGetCode.setBackgroundResource(R.drawable.circle2_slide_d2d2d2);
                    // Re-posting itself each second keeps the countdown going; it stops only
                    // through the else branch or onDestroy.
                    timerHandler.postDelayed(this, 1000);
                } else {
                    tvGetCode.setClickable(true);
                    time = 60;
                    tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvGetCode.setBackgroundResource(R.drawable.circle2_slide_2fbe6a);
                    tvGetCode.setText("获取验证码");
                }
            }
        };
        timerHandler.postDelayed(runnable, 1000);

        // Nothing in this class cancels the countdown except onDestroy, so it runs on whatever the
        // code request's outcome.
        presenter.getVerifyCode(mobile, "6");
    }

    @Override
    public void getHomeData(BaseResponse data) {
        closeLoading();

        startActivity(new Intent(this, ChangePwdTwoActivity.class).putExtra("isSetPwd", true).putExtra("room_id", room_id));
    }

    @Override
    public void onError() {
        closeLoading();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts stops the runnable from updating tvGetCode after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
