/*
 * Middle step of both flows. It takes a new six-digit password and passes it on to
 * ChangePwdThreeActivity for confirmation without any request, forwarding room_id and isSetPwd
 * unchanged. isSetPwd is true when coming from SetPwdActivity and absent, and therefore false,
 * when coming from ChangePwdOneActivity. It only selects the title and prompt.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

public class ChangePwdTwoActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;
    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        String room_id = getIntent().getStringExtra("room_id");
        // Declared final so the anonymous click listener below can capture it.
        final boolean isSetPwd = getIntent().getBooleanExtra("isSetPwd", false);

        topLayout.init(this);
        if (isSetPwd) {
            topLayout.setTitle("设置密码");
            tv_tips.setText("请设置6位密码");
        } else {
            topLayout.setTitle("修改密码");
            tv_tips.setText("请设置新的6位密码");
        }

        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same six-digit guard as the other screens; shorter input keeps the user here.
                if (inputView.getPasswordString().length() == 6) {

                    // The entered password travels as a plain extra named pwd, which
                    // ChangePwdThreeActivity compares against the retyped value.
                    startActivity(new Intent(ChangePwdTwoActivity.this, ChangePwdThreeActivity.class).putExtra("isSetPwd", isSetPwd).putExtra("pwd", inputView.getPasswordString()).putExtra("room_id", room_id));

                }
            }
        });

        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int length, String psd) {
                // The menu text colour signals whether the six-digit guard above would let a tap
                // through.
                if (length == 6) {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.textHint));
                }
            }
        });

    }


}
