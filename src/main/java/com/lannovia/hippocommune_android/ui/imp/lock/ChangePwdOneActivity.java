/*
 * First screen of the password change flow. It collects the current six-digit password and sends
 * it to LockPresenter.changePassword with type "1". Only after that call reports success does it
 * open ChangePwdTwoActivity, forwarding the room_id extra it received. The next-menu text turns
 * primary-coloured once six digits are entered, and taps with fewer digits do nothing.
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
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

public class ChangePwdOneActivity extends LoadingActivity implements IDetailsView<BaseResponse> {

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;
    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;

    private LockPresenter lockPresenter;

    /**
     * Mode passed as the first argument of changePassword: "1" here, whereas
     * ChangePwdThreeActivity sends "2" with the new password.
     */
    private String type = "1";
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
        room_id = getIntent().getStringExtra("room_id");
        topLayout.init(this);
        topLayout.setTitle("修改密码");
        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard matches the colour change below. A tap with, say, four digits entered
                // is silently ignored, with no toast.
                if (inputView.getPasswordString().length() == 6) {

                    showLoading();
                    // The old password goes in the third slot. The last two arguments are empty
                    // because no new password exists yet at this step.
                    lockPresenter.changePassword(type, room_id, inputView.getPasswordString(), "", "");

                }
            }
        });

        tv_tips.setText("请输入旧的6位密码");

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
        startActivity(new Intent(this, ChangePwdTwoActivity.class).putExtra("room_id", room_id));
    }

    @Override
    public void onError() {
        // Only the loading indicator is dismissed, so the user stays on this screen and can retry.
        closeLoading();

    }


}
