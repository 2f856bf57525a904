/*
 * Shows the deposit refund request screen. The project, room and deposit amount come from the
 * launching intent, and the name, phone and certificate details come from the stored
 * UserInfoModel. Tapping the commit area opens a confirmation dialog whose callback asks
 * ReturnEarnestPresenter to request the refund for the intent's order ID. When onRequestSuccess is
 * called, a tip dialog shows for one second, and its dismiss listener calls onBackPressed to leave
 * the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReturnEarnestPresenter;
import com.lannovia.hippocommune_android.ui.IReturnEarnestView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

/**
 * 申请退还定金Activity
 */
public class ReturnEarnestActivity extends LoadingActivity implements IReturnEarnestView {

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_project_activity_return_earnest)
    SimpleTextCard projectCard;
    @BindView(R.id.card_room_activity_return_earnest)
    SimpleTextCard roomCard;
    @BindView(R.id.card_name_activity_return_earnest)
    SimpleTextCard nameCard;
    @BindView(R.id.card_phone_activity_return_earnest)
    SimpleTextCard phoneCard;
    @BindView(R.id.card_certification_type_activity_return_earnest)
    SimpleTextCard typeCard;
    @BindView(R.id.card_certification_number_activity_return_earnest)
    SimpleTextCard certNumberCard;
    @BindView(R.id.card_earnest_activity_return_earnest)
    SimpleTextCard earnestCard;

    /**
     * Created once in initDialog. Its dismiss listener goes back, so any dismissal, including the
     * timed one after success, leaves the page.
     */
    private TipDialog tipDialog;
    /**
     * Built on the first commit tap and reused for every later tap, so the cancel and confirm
     * buttons are set only once.
     */
    private NormalDialog normalDialog;

    private ReturnEarnestPresenter presenter;

    /**
     * Order to refund, read from the "orderID" extra. While it is null, commit taps do nothing.
     */
    private String mOrderID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_earnest);
        // Binding has to follow setContentView because the annotated cards are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        presenter = new ReturnEarnestPresenter(this);
        initView();

        // Read after initView, which does not use it. In dev builds a missing or empty ID throws
        // AssertionError at once.
        mOrderID = getIntent().getStringExtra("orderID");
        if (PandaApp.isDev()) {
            if (TextUtils.isEmpty(mOrderID)) {
                throw new AssertionError("intent error, order is empty");
            }
        }
    }

    private void initView() {
        initTopLayout();
        initMessage();
        initDialog();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initMessage() {
        String project = getIntent().getStringExtra("project");
        String room = getIntent().getStringExtra("room");
        // Both extras are required. If either is missing, dev builds throw, and other builds leave
        // both cards unset.
        if (!TextUtils.isEmpty(project) && !TextUtils.isEmpty(room)) {
            projectCard.setContent(project);
            roomCard.setContent(room);
        } else {
            if (PandaApp.isDev()) {
                throw new AssertionError("intent error");
            }
        }

        String earnestAmount = getIntent().getStringExtra("earnest");
        // The amount is shown exactly as the caller passed it, with no formatting.
        earnestCard.setContent(earnestAmount);

        UserInfo userInfo = UserInfoModel.getUserInfo();
        // Comparing against the literal "1" sends a null flag to the else branch without a null
        // check. Without a bound certificate, the nickname replaces the real name and both
        // certificate cards are hidden.
        if ("1".equals(userInfo.getIs_bind_cert())) {
            nameCard.setContent(userInfo.getRealname());
            phoneCard.setContent(userInfo.getMobile());
            typeCard.setContent(userInfo.getCert_type_desc());
            certNumberCard.setContent(userInfo.getNumber());
        } else {
            nameCard.setContent(userInfo.getNickname());
            phoneCard.setContent(userInfo.getMobile());
            typeCard.setVisibility(View.GONE);
            certNumberCard.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        tipDialog = new TipDialog(this);
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal goes back, which closes this screen after a successful request.
                onBackPressed();
            }
        });
    }

    @Override
    public void onRequestSuccess(String rule, String message) {
        tipDialog.show(R.string.toast_request_success);
        // A Handler built with no arguments uses the calling thread's looper. That looper runs the
        // dismissal 1000 ms later, which triggers the dismiss listener set in initDialog.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
            }
        }, 1000);
    }

    @OnClick(R.id.linear_commit_activity_return_earnest)
    public void onRequestClick() {
        if (mOrderID != null) {
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
                normalDialog.setButton(R.string.cancel, R.string.confirm);
            }
            // The callback given to show passes the stored order ID to the presenter, and success
            // comes back through onRequestSuccess.
            normalDialog.show(R.string.text_dialog_title_return_earnest,
                    R.string.text_dialog_message_return_earnest,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.requestReturnEarnest(mOrderID);
                        }
                    });
        }
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        // Opens the refund agreement page in WebActivity, passing its title and address as the
        // "title" and "url" extras.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_title_protocol_activity_return_earnest));
        intent.putExtra("url", "http://www.rental-commune.example/xmapi.php?s=/User/refund_deposit_agree.html");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity to the presenter's detachView when the screen is destroyed, pairing
        // with the presenter created in onCreate.
        presenter.detachView(this);
    }
}
