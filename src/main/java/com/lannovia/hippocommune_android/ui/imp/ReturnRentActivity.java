/*
 * Shows the move-out request screen and collects the data the request needs. Project and room come
 * from the intent, personal and bank details come from UserInfoModel, and the request date is set
 * to today. initData asks ReturnRentPresenter for refund dates. onGetDateSuccess then builds a
 * date picker limited to the returned range and keeps the exit reason list. The reason card opens
 * ReturnRentReasonActivity with that list, and its result fills reasonId and the four values after
 * it. The commit tap checks that a move-out date and a reason exist, then confirms in a dialog
 * before handing all values to the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReturnRentPresenter;
import com.lannovia.hippocommune_android.ui.IReturnRentView;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 申请退租的Activity
 */
public class ReturnRentActivity extends LoadingActivity implements IReturnRentView {

    /**
     * Request code for ReturnRentReasonActivity. onActivityResult only reads results carrying this
     * code.
     */
    public static final int REASON_RESULT = 112;

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_project_activity_return_rent)
    SimpleTextCard projectCard;
    @BindView(R.id.card_room_activity_return_rent)
    SimpleTextCard roomCard;
    @BindView(R.id.card_name_activity_return_rent)
    SimpleTextCard nameCard;
    @BindView(R.id.card_phone_activity_return_rent)
    SimpleTextCard phoneCard;
    @BindView(R.id.card_certification_type_activity_return_rent)
    SimpleTextCard typeCard;
    @BindView(R.id.card_certification_number_activity_return_rent)
    SimpleTextCard certNumberCard;
    @BindView(R.id.card_bank_activity_return_rent)
    SimpleTextCard bankCard;
    @BindView(R.id.card_bank_number_activity_return_rent)
    SimpleTextCard bankNumberCard;
    @BindView(R.id.card_request_time_activity_return_rent)
    SimpleTextCard requestTimeCard;
    @BindView(R.id.card_real_time_activity_return_rent)
    SimpleTextCard realTimeCard;
    @BindView(R.id.card_reason_activity_return_rent)
    SimpleTextCard reasonCard;

    /**
     * Created on the first valid commit tap and reused for later taps.
     */
    private NormalDialog normalDialog;

    /**
     * Its dismiss listener, set in initDialog, closes the screen.
     */
    private TipDialog tipDialog;
    /**
     * Stays null until onGetDateSuccess parses both dates, so until then tapping the move-out date
     * card does nothing.
     */
    private TimePickerView timePicker;

    private ReturnRentPresenter presenter;

    private String mOrderID;
    /**
     * Set only from a successful reason result. While it is null, commit taps show a toast instead
     * of the dialog.
     */
    private String reasonId;
    /**
     * Together with the next three fields, filled from the same reason result and sent unchanged
     * with the request. Each may be null if the reason screen left it out.
     */
    private String stars;
    private String exit_value;
    private String good_value;
    private String bad_value;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_rent);
        // Binding must follow setContentView so the cards exist in the inflated layout.
        ButterKnife.bind(this);

        presenter = new ReturnRentPresenter(this);
        initView();
        // Runs after initView so the cards and dialogs are ready before the presenter's date
        // request is sent.
        initData();
    }

    private void initView() {
        initTopLayout();
        initMessage(); // 初始化基本信息
        initDialog(); // 初始化对话框
    }

    private void initData() {
        mOrderID = getIntent().getStringExtra("orderID");
        // A null order ID means no date request. In dev builds it throws AssertionError.
        if (mOrderID != null) {
            presenter.getRefundDate(mOrderID); // 获取日期;
        } else {
            if (PandaApp.isDev()) {
                throw new AssertionError("intent error");
            }
        }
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

        UserInfo userInfo = UserInfoModel.getUserInfo();
        nameCard.setContent(userInfo.getRealname());
        phoneCard.setContent(userInfo.getMobile());
        typeCard.setContent(userInfo.getCert_type_desc());
        certNumberCard.setContent(userInfo.getNumber());
        bankCard.setContent(userInfo.getBank_type_desc());
        bankNumberCard.setContent(userInfo.getBank_number());

        // The request date is today, formatted by DateUtils.getSimpleDate. onRequestClick reads it
        // back from this card.
        requestTimeCard.setContent(DateUtils.getSimpleDate(new Date()));
        realTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePicker != null) {
                    timePicker.show();
                }
            }
        });

        reasonCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnRentActivity.this, ReturnRentReasonActivity.class);
                // The raw cast needs exitTypeList to be an ArrayList at runtime. Before
                // onGetDateSuccess the list is the empty one created with the field.
                intent.putParcelableArrayListExtra("reason", (ArrayList) exitTypeList);
                // The result comes back through onActivityResult under REASON_RESULT.
                startActivityForResult(intent, REASON_RESULT);
            }
        });

    }

    private void initDialog() {
        tipDialog = new TipDialog(this);
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal goes back, so the timed dismissal after success closes the screen.
                onBackPressed();
            }
        });
    }

    /**
     * Exit reasons from the presenter. They are replaced only when both dates in onGetDateSuccess
     * parse.
     */
    private List<RefundData.ExitTypeListBean> exitTypeList = new ArrayList<>();

    @Override
    public void onGetDateSuccess(@NonNull String startDate, @NonNull String endDate, List<RefundData.ExitTypeListBean> exitTypeList) {
        try {
            Calendar startCalendar = Calendar.getInstance();
            // Both dates must match yyyy-MM-dd. On a ParseException the stack trace is printed,
            // and both the picker and the reason list stay as they were.
            startCalendar.setTime(DateUtils.string2Date(startDate, "yyyy-MM-dd"));
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(DateUtils.string2Date(endDate, "yyyy-MM-dd"));

            timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date becomes mRealDate, which unlocks the commit check, and the
                    // same text is shown on the card.
                    mRealDate = DateUtils.getSimpleDate(date);
                    realTimeCard.setContent(mRealDate);
                }
            }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setTitleColor(getResources().getColor(R.color.colorPrimary))
                    .setRangDate(startCalendar.before(endCalendar) ? startCalendar : endCalendar, //如果开始日期比结束日期还晚，就实用结束日期作为开始时间
                            endCalendar)
                    .setLabel("年", "月", "日", "", "", "").isCenterLabel(false).build();
            // Opens the picker on the current date.
            timePicker.setDate(Calendar.getInstance());

            this.exitTypeList = exitTypeList;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Move-out date in DateUtils.getSimpleDate format. It stays null until a date is picked.
     */
    private String mRealDate;

    /**
     * 退租请求成功，显示提示后关闭页面
     */
    @Override
    public void onRequestSuccess(String rule, String message) {
        tipDialog.show(R.string.toast_request_success);
        // A Handler built with no arguments uses the calling thread's looper to run the dismissal
        // 1000 ms later, and the dismissal then closes the screen.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
            }
        }, 1000);
    }

    @OnClick(R.id.linear_commit_activity_return_rent)
    public void onRequestClick() {
        // The date is checked before the reason, so with both missing only the date toast appears.
        if (TextUtils.isEmpty(mRealDate)) {
            MakeToast.create(this, R.string.text_hint_finish_date_is_empty);
        } else if (reasonId == null) {
            MakeToast.create(this, "请填写退租原因");
        } else {
            // Read from the card at tap time, and final so the dialog callback can use it.
            final String requestDate = requestTimeCard.getContentText();
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
                normalDialog.setButton(R.string.cancel, R.string.confirm);
            }
            normalDialog.show(R.string.text_dialog_title_return_rent,
                    R.string.text_dialog_message_return_rent,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reason values are fields, so they are read when the callback
                            // runs, not when the dialog opened.
                            presenter.requestReturnRent(mOrderID, requestDate, mRealDate, reasonId,
                                    stars, exit_value, good_value, bad_value);
                        }
                    });
        }
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_title_protocol_activity_return_rent));
        // Opens the move-out agreement page in WebActivity, passing the title and address as the
        // "title" and "url" extras.
        intent.putExtra("url", "http://www.rental-commune.example/xmapi.php?s=/User/refund_order_agree.html");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back presses or cancels that return no data or a result other than RESULT_OK leave the
        // earlier reason untouched.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REASON_RESULT:
                        // The card only shows that a reason was filled in. The values go into
                        // fields for the commit request.
                        reasonCard.setChooseText("已填写");
                        reasonId = data.getStringExtra("reasonId");
                        stars = data.getStringExtra("stars");
                        exit_value = data.getStringExtra("exit_value");
                        good_value = data.getStringExtra("good_value");
                        bad_value = data.getStringExtra("bad_value");
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity to the presenter's detachView when the screen is destroyed, pairing
        // with the presenter created in onCreate.
        presenter.detachView(this);
    }
}
