/*
 * Confirmation screen shared by the set-password and change-password flows. It receives the first
 * entry as the pwd extra, asks for it again, and calls LockPresenter when a six-digit entry
 * matches. The isSetPwd extra picks both the texts and the call: setPassword with mode "2" when
 * setting, changePassword with type "2" when changing. On success, a dialog shows the response's
 * message, and its button returns to FunctionOpenDoorActivity with FLAG_ACTIVITY_CLEAR_TOP.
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
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

public class ChangePwdThreeActivity extends LoadingActivity implements IDetailsView<BaseResponse> {

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;
    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;

    private LockPresenter lockPresenter;

    /**
     * Sent as changePassword's first argument; ChangePwdOneActivity uses "1" for the old-password
     * step.
     */
    private String type = "2";
    private String room_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);

        ButterKnife.bind(this);

        lockPresenter = new LockPresenter(this);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        String pwd = intent.getStringExtra("pwd");
        room_id = intent.getStringExtra("room_id");
        // Defaults to false, so a caller that omits the extra gets the change-password texts and
        // call.
        boolean isSetPwd = intent.getBooleanExtra("isSetPwd", false);

        topLayout.init(this);
        if (isSetPwd) {
            topLayout.setTitle("设置密码");
            tv_tips.setText("再次输入6位密码");
        } else {
            topLayout.setTitle("修改密码");
            tv_tips.setText("再次输入新的6位密码");
        }

        topLayout.setMenuText(R.string.text_menu_confirm, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputView.getPasswordString().length() == 6) {

                    // Compares the earlier entry with the retyped one. For example, 123456 then
                    // 123465 only shows a toast and makes no request.
                    if (!pwd.equals(inputView.getPasswordString())) {
                        MakeToast.create(ChangePwdThreeActivity.this, "两次输入不一致");
                    } else {
                        if (isSetPwd) {
                            // Set mode. The two slots that SetPwdActivity fills with mobile and
                            // code are empty here, followed by room_id, the first entry and the
                            // confirmation.
                            lockPresenter.setPassword("2", "", "", room_id, pwd, inputView.getPasswordString());
                        } else {
                            showLoading();
                            // Change mode. The old-password slot is empty because
                            // ChangePwdOneActivity already sent the old password; the new password
                            // and its confirmation fill the last two slots.
                            lockPresenter.changePassword(type, room_id, "", pwd, inputView.getPasswordString());
                        }

                    }
                }
            }
        });

        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int length, String psd) {
                if (length == 6) {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.textHint));
                }
            }
        });
    }

    @Override
    public void getHomeData(BaseResponse data) {

        closeLoading();

        // Success callback: data.getSussmsg() supplies the dialog text.
        SuccessDialog successDialog = new SuccessDialog(this);
        // Outside touches cannot dismiss the dialog, so the user leaves through its button.
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show(data.getSussmsg(), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangePwdThreeActivity.this, FunctionOpenDoorActivity.class);
                // If a FunctionOpenDoorActivity is already in the task, CLEAR_TOP removes every
                // activity above it, closing the whole password flow in one step instead of
                // stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError() {
        // Only the loading indicator is dismissed; the user stays on this screen.
        closeLoading();
    }
}
