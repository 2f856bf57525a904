/*
 * Lets the user type a six-digit password for the room named by the "room_id" extra, then unlocks
 * that room with two requests through LockPresenter. The confirm menu item sends passwordUnlock
 * only once six digits are entered. Its response arrives in getHomeData while the isPwd flag is
 * set, and getHomeData then clears the flag and sends remoteUnlock for the same room. The second
 * response shows a success dialog whose button leads back to FunctionOpenDoorActivity. From the
 * first request until that dialog or an error, view_bg covers the screen.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

/**
 * 密码解锁界面
 */
public class UnLockActivity extends BaseActivity implements IDetailsView<BaseResponse> {

    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;
    @BindView(R.id.view_bg)
    LinearLayout view_bg;

    /**
     * Created in initPresenter, after initView, but it is only used inside listeners and response
     * callbacks, which run after onCreate has finished.
     */
    private LockPresenter lockPresenter;
    private String room_id;
    /**
     * Set just before passwordUnlock is sent. getHomeData uses it to tell the password response
     * apart from the remote-unlock response that follows it.
     */
    private boolean isPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        ButterKnife.bind(this);

        initView();
        initPresenter();
    }

    private void initPresenter() {
        lockPresenter = new LockPresenter(this);
    }


    private void initView() {
        room_id = getIntent().getStringExtra("room_id");
        topLayout.init(this);
        // The menu text starts in the hint colour. The text-change listener below switches it to
        // colorPrimary at exactly six characters, which shows the user when confirm will act.
        topLayout.setMenuText(R.string.text_menu_confirm, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than six characters the tap does nothing, so no overlay appears and
                // no request is sent.
                if (inputView.getPasswordString().length() == 6) {
                    isPwd = true;
                    // The overlay is shown before the request starts, so touches cannot reach the
                    // input or the menu while either unlock step is pending.
                    view_bg.setVisibility(View.VISIBLE);
                    lockPresenter.passwordUnlock(room_id, inputView.getPasswordString());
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

        /* 防止点击穿透 */
        view_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void getHomeData(BaseResponse data) {
        if (isPwd) {
            // Cleared before remoteUnlock so that the next response goes to the success branch
            // instead of starting another remote unlock.
            isPwd = false;
            lockPresenter.remoteUnlock(room_id);
        } else {
            // The overlay is hidden only once the second request has answered, just before the
            // dialog appears.
            view_bg.setVisibility(View.GONE);
            new SuccessDialog(UnLockActivity.this).show(data.getSussmsg(), "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnLockActivity.this, FunctionOpenDoorActivity.class);
                    // If FunctionOpenDoorActivity is already in the task, CLEAR_TOP finishes every
                    // activity above it, this one included, instead of stacking a new copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError() {
        // Hiding the overlay gives control back to the user, so they can edit the password and
        // confirm again.
        view_bg.setVisibility(View.GONE);
    }
}
