/*
 * Lets the user check and edit ID-card data passed in as the "idCardInfo" extra, pick the card's
 * validity range with two date pickers shown one after the other, and submit everything through
 * SubmitIDCardPresenter. The presenter reports back through reqSuccess, which closes the screen,
 * or reqError, which shows the error message as a toast.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.presenter.imp.SubmitIDCardPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConfirmInfoActivity extends LoadingActivity implements ISimpleViewTwo {

    @BindView(R.id.top_layout_confirm_info)
    TopLayout topLayout;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.edit_nationality)
    EditText edit_nationality;
    @BindView(R.id.edit_user_address)
    EditText edit_user_address;
    @BindView(R.id.tv_date)
    TextView tv_date;

    private TimePickerView timePickerOne;
    private TimePickerView timePickerTwo;

    /**
     * Holds the start date from the first picker until the second picker confirms an end date.
     */
    private String time = "";
    private String timeStart = "";
    private String timeEnd = "";

    private IDInfo.DataBean idCardInfo;
    private String address = "";

    private SubmitIDCardPresenter submitIDCardPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_info);
        ButterKnife.bind(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);

        // The extra must be present; every line below reads from idCardInfo.
        idCardInfo = (IDInfo.DataBean) getIntent().getSerializableExtra("idCardInfo");
        // address starts as the card's; onConfirm takes it as edited in edit_user_address.
        address = idCardInfo.getUser_address();

        edit_name.setText(idCardInfo.getRealname());
        // The cursor is moved to the end of the name only when the name is not blank.
        if (!TextUtils.isEmpty(edit_name.getText().toString().trim())) {
            edit_name.setSelection(edit_name.length());
        }
        edit_number.setText(idCardInfo.getNumber());
        edit_nationality.setText(idCardInfo.getNationality());
        edit_user_address.setText(idCardInfo.getUser_address());
        tv_date.setText(idCardInfo.getStart_date() + "~" + idCardInfo.getEnd_date());
        // The card's own dates are the default range, so confirming without touching the pickers
        // submits them unchanged.
        timeStart = idCardInfo.getStart_date();
        timeEnd = idCardInfo.getEnd_date();
        setStartTimePickerDialogOne();
        setStartTimePickerDialogTwo();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm() {
        String realName = edit_name.getText().toString().trim();
        String number = edit_number.getText().toString().trim();
        String nationality = edit_nationality.getText().toString().trim();
        // The address may be left empty; it is the only edited field that is not checked below.
        address = edit_user_address.getText().toString().trim();
        // The checks run in order, and only the first missing value gets a toast. Both date checks
        // share one message.
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(number)) {
            showToast("请输入身份证号");
        } else if (TextUtils.isEmpty(nationality)) {
            showToast("请输入民族");
        } else if (TextUtils.isEmpty(timeStart)) {
            showToast("请选择到期时间");
        } else if (TextUtils.isEmpty(timeEnd)) {
            showToast("请选择到期时间");
        } else {
            // The picture fields are passed through unchanged from the card data.
            submitIDCardPresenter.submitCertificate(realName, number, idCardInfo.getIdpic(), idCardInfo.getIdpicbg(), timeStart, timeEnd, address, nationality, "1");
        }
    }

    @OnClick(R.id.tv_date)
    public void onChooseDate() {
        // Only the start picker is opened here; confirming it opens the end picker.
        if (timePickerOne != null) {
            timePickerOne.show();
        }
    }

    /**
     * 选择开始时间
     */
    private void setStartTimePickerDialogOne() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months start at 0, so the start date can be chosen from 1 January 1970 up to
        // today, and the picker opens on 1970.
        startCalendar.set(1970, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        timePickerOne = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only time changes here, not timeStart; if the end picker is dismissed without
                // confirming, the displayed range stays as it was.
                time = getTime(date, "yyyy-MM-dd");
                if (timePickerTwo != null) {
                    timePickerTwo.show();
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("下一步")
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        timePickerOne.setDate(startCalendar);
    }

    /**
     * 选择结束时间
     */
    private void setStartTimePickerDialogTwo() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The end date can be chosen from today up to 1 January 3000, and the picker opens on
        // today.
        endCalendar.set(3000, 0, 1);
        timePickerTwo = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start and end dates are committed and shown together only when the second
                // picker confirms.
                timeStart = time;
                timeEnd = getTime(date, "yyyy-MM-dd");
                tv_date.setText(timeStart + "~" + timeEnd);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确认")
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        timePickerTwo.setDate(startCalendar);
    }

    private String getTime(Date date, String type) {
        // Builds a new formatter on each call with the default locale; it is called with
        // "yyyy-MM-dd", giving for example "2010-05-01".
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(date);
    }

    @Override
    public void reqSuccess() {
        finish();
    }

    @Override
    public void reqError(String code, String errorMsg) {
        showToast(errorMsg);
    }
}
