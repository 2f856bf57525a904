/*
 * Runs the appointment request form. Calling initData makes the presenter load the form, and the
 * result comes back through initForm, which pre-fills name, gender and phone, builds the
 * appointment-time picker and refills the live-in picker created earlier in initPopup. The
 * industry comes back from IndustryListActivity through onActivityResult as a code plus a display
 * name. onCommitClick checks the fields in a fixed order, stops at the first gap with a toast, and
 * otherwise sends everything, plus the projectID stored by initForm, to the presenter.
 * commitSuccess then shows a dialog whose confirm button leaves the page.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.presenter.imp.MakeAppointmentPresenter;
import com.lannovia.hippocommune_android.ui.IMakeAppointmentView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.ConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.TimeListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约申请页。
 */

public class MakeAppointmentActivity extends BaseActivity implements IMakeAppointmentView {

    /**
     * Log tag for the error entries written by initForm.
     */
    private static final String TAG = "MakeAppointmentActivity";
    /**
     * The view fields are package-private so the ButterKnife binding created by ButterKnife.bind
     * in onCreate can assign them directly.
     */
    @BindView(R.id.top_layout_activity_make_appointment)
    TopLayout topLayout;
    @BindView(R.id.check_gender_male_activity_make_appointment)
    SimpleCheck checkMale;
    @BindView(R.id.check_gender_female_activity_make_appointment)
    SimpleCheck checkFemale;
    @BindView(R.id.card_name)
    SimpleEditCard nameCard;
    @BindView(R.id.card_phone)
    SimpleEditCard phoneCard;
    @BindView(R.id.card_industry)
    SimpleTextCard industryCard;
    @BindView(R.id.card_appointment_time)
    SimpleTextCard appointmentTimeCard;
    @BindView(R.id.card_live_time)
    SimpleTextCard liveTimeCard;
    @BindView(R.id.edit_leave_message)
    EditText messageEdit;

    /**
     * Request code for the industry picker; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_INDUSTRY = 0;
    /**
     * Passed as the last AppointmentTimePicker constructor argument in initForm.
     */
    public static final int TIME_STATUS_MAKEAPPOINTMENT = 4;

    private MakeAppointmentPresenter presenter;

    /**
     * initPopup creates these three lists once and initForm refills them in place, so the list
     * handed to liveTimePicker before any data exists is the one that later holds the dates.
     */
    private List<String> timeList;
    private List<String> appointmentDateList;
    private List<String> liveDateList;
    /**
     * modelID comes from the launching intent. projectID stays null until initForm runs and is
     * sent as it is on commit.
     */
    private String modelID;
    private String projectID;
    /**
     * appointmentTimePicker stays null until initForm has run, which is why its card's click
     * listener checks for null.
     */
    private AppointmentTimePicker appointmentTimePicker;
    private TimeListPop liveTimePicker;
    private ConfirmDialog confirmDialog;

    /**
     * industryCode is set only by onActivityResult. appointmentTime is a field rather than a local
     * because getAppointmentSpannable reads it after the commit succeeds.
     */
    private String industryCode;
    private String appointmentTime;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment);
        ButterKnife.bind(this);

        presenter = new MakeAppointmentPresenter(this);

        // initView must come before initData, because the form data that initData requests fills
        // lists and updates liveTimePicker, and initPopup creates both.
        initView();
        initCtrl();
        initData();
    }

    private void initView() {
        initPopup();
        initTopLayout();
        initCheckGender();
    }

    private void initCtrl() {
        industryCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen industry returns through onActivityResult under
                // REQUEST_CODE_INDUSTRY.
                startActivityForResult(new Intent(MakeAppointmentActivity.this, IndustryListActivity.class),
                        REQUEST_CODE_INDUSTRY);
            }
        });

        appointmentTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before initForm has delivered the date data does nothing.
                if (appointmentTimePicker == null) {
                    return;
                }
                appointmentTimePicker.showPicker();
            }
        });

        liveTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is needed because initPopup already built liveTimePicker, but its
                // date list is empty until initForm refills it.
                liveTimePicker.showPicker();
            }
        });
    }

    private void initData() {
        modelID = getIntent().getStringExtra("modelID");
        // In dev builds a missing modelID fails at once; in other builds an empty value is still
        // passed to the presenter.
        if (PandaApp.isDev() && TextUtils.isEmpty(modelID)) {
            throw new AssertionError("modelID is empty");
        }
        presenter.initAppointmentForm(modelID);
    }

    private void initPopup() {
        // commitSuccess shows this dialog, and confirming it calls onBackPressed, so a successful
        // submission ends with leaving the page.
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        timeList = new ArrayList<>();
        appointmentDateList = new ArrayList<>();
        liveDateList = new ArrayList<>();

        liveTimePicker = new TimeListPop(this, liveDateList);
        liveTimePicker.setTitle(R.string.text_card_title_live_in_time_activity_make_appointment);
        liveTimePicker.setOnConfirmClickListener(new TimeListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String selectTime) {
                // selectTime is nullable and is shown on the card as received.
                liveTimeCard.setContent(selectTime);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_make_appointment);
    }

    private void initCheckGender() {
        checkMale.setSingleCheck(true);
        checkFemale.setSingleCheck(true);

        // The two listeners make the boxes exclusive: checking one unchecks the other. Unchecking
        // touches nothing, so both can end up unchecked, which onCommitClick rejects.
        checkMale.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkFemale.setChecked(false);
                }
            }
        });

        checkFemale.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkMale.setChecked(false);
                }
            }
        });
    }

    /**
     * A tap on the whole row checks the box, and the listener above clears the opposite one;
     * initForm also calls these to apply the server's gender.
     */
    @OnClick(R.id.linear_gender_male_activity_make_appointment)
    public void onMaleClick() {
        checkMale.setChecked(true);
    }

    @OnClick(R.id.linear_gender_female_activity_make_appointment)
    public void onFemaleClick() {
        checkFemale.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick keeps the previous industry code and text.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_INDUSTRY:
                if (data != null) {
                    // Outside dev builds an empty code is stored anyway, and commit keeps refusing
                    // until a valid industry is chosen.
                    industryCode = data.getStringExtra("industryCode");
                    if (PandaApp.isDev() && TextUtils.isEmpty(industryCode)) {
                        throw new AssertionError("industry code is empty");
                    }

                    String industryText = data.getStringExtra("industryName");
                    industryCard.setContent(industryText);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.text_commit_message)
    public void onCommitClick() {
        // Checks run in the order name, gender, phone, industry, appointment time, live-in time;
        // the first one that fails shows its toast and returns.
        String contactName = nameCard.getContent();
        if (TextUtils.isEmpty(contactName)) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.hint_card_name_activity_make_appointment);
            return;
        }

        String gender = null;
        if (checkMale.isChecked()) {
            // Gender is encoded as "1" for male and "2" for female, the same codes initForm reads
            // from userInfo.getSex().
            gender = "1";
        } else if (checkFemale.isChecked()) {
            gender = "2";
        }
        if (gender == null) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.toast_gender_is_empty_make_appointment);
            return;
        }

        String phone = phoneCard.getContent();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.hint_card_phone_activity_make_appointment);
            return;
        }

        if (TextUtils.isEmpty(industryCode)) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.toast_industry_is_empty_make_appointment);
            return;
        }

        // Until a choice is made the card shows the text_choose placeholder, so equality with that
        // string means the user never picked. The value is kept in the field for the success
        // dialog.
        appointmentTime = appointmentTimeCard.getText();
        if (TextUtils.isEmpty(appointmentTime)
                || appointmentTime.equals(getString(R.string.text_choose_activity_make_appointment))) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.toast_appointment_time_is_empty_make_appointment);
            return;
        }

        String liveInTime = liveTimeCard.getText();
        if (TextUtils.isEmpty(liveInTime)
                || liveInTime.equals(getString(R.string.text_choose_activity_make_appointment))) {
            MakeToast.create(MakeAppointmentActivity.this,
                    R.string.toast_live_in_time_is_empty_activity_make_appointment);
            return;
        }

        // The last argument may be an empty string because the message is optional.
        presenter.commitAppointmentForm(
                projectID,
                modelID,
                contactName,
                gender,
                phone,
                industryCode,
                appointmentTime,
                liveInTime,
                messageEdit.getText().toString());
    }

    @Override
    public void initForm(@NonNull AppointmentInitRes.AppointmentInit initData) {
        AppointmentInitRes.AppointmentInit.UserInfo userInfo = initData.getUinfo();

        nameCard.setContent(userInfo.getUname());
        String gender = userInfo.getSex();
        // Any sex value other than "1" or "2" leaves both boxes unchecked and logs an error, so
        // the user must pick before committing.
        if ("1".equals(gender)) {
            onMaleClick();
        } else if ("2".equals(gender)) {
            onFemaleClick();
        } else {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initForm",
                    "wrong response", "gender is illegal");
        }
        String contactPhone = userInfo.getPhone();
        phoneCard.setContent(contactPhone);
        // An empty phone is only logged; the card still gets the value, and commit will reject it
        // unless the user types one.
        if (TextUtils.isEmpty(contactPhone)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initForm",
                    "wrong response", "phone is illegal");
        }

        // Clearing before addAll makes a repeated initForm replace the lists rather than append to
        // them.
        timeList.clear();
        timeList.addAll(initData.getTime_arr());
        appointmentDateList.clear();
        appointmentDateList.addAll(initData.getReserve_data());
        // Each call builds a new picker, replacing any earlier one.
        appointmentTimePicker = new AppointmentTimePicker(this,
                appointmentDateList,
                timeList,
                TIME_STATUS_MAKEAPPOINTMENT);
        appointmentTimePicker.setTitle(R.string.text_card_title_appointment_time_activity_make_appointment);
        appointmentTimePicker.setOnConfirmClickListener(new AppointmentTimePicker.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String text, String startTime, String endTime) {
                // Only the display text is kept; startTime and endTime are ignored, and
                // onCommitClick reads the text back from the card.
                appointmentTimeCard.setContent(text);
            }
        });
        appointmentTimePicker.updateView();

        // liveDateList is the list handed to liveTimePicker in initPopup; updateView asks the
        // picker to redraw after the refill.
        liveDateList.clear();
        liveDateList.addAll(initData.getIn_data());
        liveTimePicker.updateView();

        projectID = initData.getProjects_id();
    }

    @Override
    public void commitSuccess() {
        // Index 0 is the dialog's tip and index 1 is its message.
        SpannableStringBuilder[] builder = getAppointmentSpannable();
        confirmDialog.show(builder[0], builder[1]);
    }

    private SpannableStringBuilder[] getAppointmentSpannable() {
        int textPrimary = getResources().getColor(R.color.textPrimary);
        int colorPrimary = getResources().getColor(R.color.colorPrimary);

        String appointmentTip = getString(R.string.text_tip_make_appointment_dialog);
        SpannableStringBuilder appointmentTipBuilder = new SpannableStringBuilder(appointmentTip);
        // The whole tip string is drawn in textPrimary.
        appointmentTipBuilder.setSpan(new ForegroundColorSpan(textPrimary),
                0, appointmentTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The message embeds the appointmentTime saved by the last onCommitClick. The spans use
        // fixed offsets, with the end index excluded: characters 0 to 1 and 24 to 31 get
        // textPrimary, and 2 to 23 get colorPrimary.
        String appointmentMessage = getString(R.string.text_message_make_appointment_dialog, appointmentTime);
        SpannableStringBuilder appointmentBuilder = new SpannableStringBuilder(appointmentMessage);
        appointmentBuilder.setSpan(new ForegroundColorSpan(textPrimary),
                0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appointmentBuilder.setSpan(new ForegroundColorSpan(colorPrimary),
                2, 24,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appointmentBuilder.setSpan(new ForegroundColorSpan(textPrimary),
                24, 32,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder[]{
                appointmentTipBuilder, appointmentBuilder
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

}
