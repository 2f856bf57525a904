/*
 * Shows a reservation form for one house. It takes the house id from the launching intent, asks
 * ReservePresenter to load the form, and fills the views when the initForm callback delivers the
 * data. The user picks a gender, an industry through IndustryListActivity and a move-in date from
 * a TimeListPop, then ticks the terms, and onReserveClick checks these before handing them to the
 * presenter. reserveSuccess branches on the offline-pay flag: it shows an OfflineDialog that leads
 * to UploadCredentialsActivity, or it opens PayActivity. Views are bound before any init step
 * runs, and the presenter is detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReservePresenter;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;
import com.lannovia.hippocommune_android.view.pop.TimeListPop;

import java.util.ArrayList;
import java.util.List;

public class ReserveActivity extends BaseActivity implements IReserveView {

    /**
     * Request code for IndustryListActivity. Any other request code that returns RESULT_OK, such
     * as the 1 used for PayActivity, falls to the default branch of onActivityResult and closes
     * this screen.
     */
    private static final int REQUEST_CODE_INDUSTRY = 0;

    private static final String RESERVE_DAY = "7";

    @BindView(R.id.top_layout_activity_reserve)
    TopLayout topLayout;

    @BindView(R.id.text_model_name_activity_reserve)
    PFRegularTextView tvModelName;
    @BindView(R.id.image_display_activity_room)
    ImageView ivDisplay;
    @BindView(R.id.text_room_name_activity_reserve)
    PFRegularTextView tvRoomName;
    @BindView(R.id.text_model_activity_reserve)
    PFRegularTextView tvModelType;
    @BindView(R.id.text_area_activity_reserve)
    PFRegularTextView tvArea;
    @BindView(R.id.text_price_activity_reserve)
    TextView tvPrice;
    @BindView(R.id.card_earnest)
    SimpleTextCard earnestCard;
    @BindView(R.id.card_contact_person)
    SimpleTextCard contactPersonCard;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard contactPhoneCard;
    @BindView(R.id.card_certification_number)
    SimpleTextCard certificationNumberCard;
    @BindView(R.id.card_industry)
    SimpleTextCard industryCard;
    @BindView(R.id.check_gender_male_activity_reserve)
    SimpleCheck checkMale;
    @BindView(R.id.check_gender_female_activity_reserve)
    SimpleCheck checkFemale;
    @BindView(R.id.card_live_in_date_activity_reserve)
    SimpleTextCard cardPickTime;
    @BindView(R.id.check_agree_terms_activity_reserve)
    SimpleCheck checkAgree;
    @BindView(R.id.text_agree_terms_activity_reserve)
    TextView tvTerms;
    @BindView(R.id.text_total_price_activity_reserve)
    PFRegularTextView textTotalPriceActivityReserve;
    @BindView(R.id.text_commit_reserve_activity_reserve)
    TextView tvCommitReserve;

    /**
     * Set once from the intent in initData and sent unchanged with the submitted form.
     */
    private String houseId;
    /**
     * Filled only from IndustryListActivity's result. onReserveClick refuses to submit while it is
     * empty, so the name shown on the card is not enough.
     */
    private String industryCode;

    private ReservePresenter presenter;

    private OfflineDialog offlineDialog;
    private TimeListPop timeListPop;
    /**
     * Date strings offered by timeListPop. initForm refills this same list in place rather than
     * replacing it.
     */
    private List<String> timeList;

    /**
     * Rebuilt on each reserveSuccess. The offline dialog's confirm listener reads this field at
     * click time, so it sends the most recent reservation.
     */
    private CredentialsInfo credentialsInfo;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        // Binding must come before initView and initForm, which all dereference the bound fields.
        ButterKnife.bind(this);

        // The presenter is created before initData because initData calls it at once. initView
        // runs first so that timeList and timeListPop exist before initForm can refill them.
        presenter = new ReservePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        initTopLayout();
        initCard();
        initGenderCheck();
        initTermsColor();
        initTimePicker();
    }

    private void initData() {
        // 获取上个页面选择的房间ID
        houseId = getIntent().getStringExtra("houseId");
        // Only dev builds fail fast on a missing id. Other builds pass the empty or null value on
        // to the presenter.
        if (PandaApp.isDev() && TextUtils.isEmpty(houseId)) {
            throw new AssertionError("houseId is empty");
        }

        presenter.initReserveForm(houseId);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_reserve);
    }

    private void initCard() {
        industryCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReserveActivity.this, IndustryListActivity.class);
                startActivityForResult(intent, REQUEST_CODE_INDUSTRY);
            }
        });
        // The certification number is prefilled from the stored user info, not from the form data
        // the presenter loads.
        String number = UserInfoModel.getUserInfo().getNumber();
        certificationNumberCard.setContent(number);
    }

    private void initGenderCheck() {
        checkMale.setSingleCheck(true);
        checkFemale.setSingleCheck(true);

        // When one box becomes checked, its listener unchecks the other, so at most one stays
        // checked. An unchecked event leaves the other box alone.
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

    private void initTermsColor() {
        // Recolours the terms label by character index: positions 0–1 and 8–9 get textPrimary, and
        // 2–7 get colorPrimary. The label must be at least ten characters long, or setSpan throws.
        SpannableStringBuilder text = new SpannableStringBuilder(tvTerms.getText());
        int textPrimary = getResources().getColor(R.color.textPrimary);
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        text.setSpan(new ForegroundColorSpan(textPrimary), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(colorPrimary), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(textPrimary), 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTerms.setText(text);
        // The agreement box starts unchecked, so onReserveClick blocks until the user ticks it.
        checkAgree.setChecked(false);
    }

    private void initTimePicker() {
        timeList = new ArrayList<>();
        timeListPop = new TimeListPop(this, timeList);
        timeListPop.setTitle("选择入住时间");
        timeListPop.setOnConfirmClickListener(new TimeListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String selectTime) {
                // A null or blank selection is ignored, and the card keeps whatever it showed
                // before.
                if (selectTime != null && selectTime.trim().length() > 0) {
                    // The picked value goes through DateUtils.convertDateFormat with the dash and
                    // slash date patterns before it is shown. onReserveClick later reads this card
                    // text, so the submitted date is whatever that conversion returns.
                    String time = DateUtils.convertDateFormat(selectTime, "yyyy-MM-dd", "yyyy/MM/dd");
                    cardPickTime.setContent(time);
                }
            }
        });

        cardPickTime.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeListPop.showPicker();
            }
        });
    }

    @OnClick(R.id.linear_gender_male_activity_reserve)
    public void onMaleClick() {
        // Also called by initForm to preselect the gender. The checked-change listener then clears
        // the female box.
        checkMale.setChecked(true);
    }

    @OnClick(R.id.linear_gender_female_activity_reserve)
    public void onFemaleClick() {
        checkFemale.setChecked(true);
    }

    @OnClick(R.id.text_commit_reserve_activity_reserve)
    public void onReserveClick() {
        // Checks run in this order and stop at the first failure with a toast: gender, industry
        // code, move-in date, agreement. Contact name and phone are read and passed on as they
        // are.
        String contactName = contactPersonCard.getContentText();
        String gender = null;
        if (checkMale.isChecked()) {
            // Gender is sent as "1" for male and "2" for female, the same codes that initForm
            // reads from getSex.
            gender = "1";
        } else if (checkFemale.isChecked()) {
            gender = "2";
        }
        if (TextUtils.isEmpty(gender)) {
            MakeToast.create(this, R.string.toast_gender_is_empty);
            return;
        }

        String contactPhone = contactPhoneCard.getContentText();
        if (TextUtils.isEmpty(industryCode)) {
            MakeToast.create(this, R.string.toast_industry_is_empty_make_appointment);
            return;
        }

        String liveInTime = cardPickTime.getText();
        // The card shows the choose placeholder text until a date is confirmed, so matching that
        // string counts as no date.
        if (TextUtils.isEmpty(liveInTime) || liveInTime.equals(getString(R.string.text_choose_activity_reserve))) {
            MakeToast.create(this, R.string.toast_live_in_date_is_empty);
            return;
        }

        if (!checkAgree.isChecked()) {
            MakeToast.create(this, "请同意预定协议");
            return;
        }

        presenter.commitReserveForm(houseId, contactName, gender, contactPhone, liveInTime, industryCode);
    }


    @Override
    public void initForm(@NonNull ReserveInitRes.ReserveInit initData) {
        String title = initData.getProjects_title() + " " + initData.getHouse_number();
        tvModelName.setText(title);
        String roomNumber = initData.getRoom_num();
        tvRoomName.setText(roomNumber);
        String roomType = initData.getHousetype_code();
        tvModelType.setText(roomType);
        String area = initData.getArea();
        tvArea.setText(getString(R.string.symbol_area, area));
        tvPrice.setText(initData.getPrice_range());
        Glide.with(this).load(initData.getImgurl()).asBitmap().into(ivDisplay);
        String deposit = initData.getDeposit();
        earnestCard.setContent(deposit);
        String contactName = initData.getRealname();
        contactPersonCard.setContent(contactName);
        String gender = initData.getSex();
        // A sex value other than "1" or "2", including null, leaves both gender boxes as they
        // were.
        if ("1".equals(gender)) {
            onMaleClick();
        } else if ("2".equals(gender)) {
            onFemaleClick();
        }
        String phone = initData.getMobile();
        // As in initData, only dev builds fail on an empty phone. Otherwise the empty value is
        // shown.
        if (TextUtils.isEmpty(phone) && PandaApp.isDev()) {
            throw new AssertionError("get mobile of user fail, phone number is empty");
        }
        contactPhoneCard.setContent(phone);
        String totalRent = initData.getTotal_money();
        textTotalPriceActivityReserve.setText(totalRent);
        List<String> reserveDate = initData.getIn_date();
        // A null or empty date list keeps the previous entries and skips the picker refresh.
        if (reserveDate != null && reserveDate.size() > 0) {
            timeList.clear();
            timeList.addAll(reserveDate);
            timeListPop.updateView();
        }
    }

    @Override
    public void reserveSuccess(@NonNull ReserveRes.Reserve reserveData) {
        // 线下支付 Dialog
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn(reserveData.getO_sn());
        credentialsInfo.setDeposit(reserveData.getDeposit());
        credentialsInfo.setOfflinepay(reserveData.getOfflinepay());
        credentialsInfo.setBankname(reserveData.getBankname());
        credentialsInfo.setOpenbank(reserveData.getOpenbank());
        credentialsInfo.setZfbpic(reserveData.getZfbpic());
        credentialsInfo.setWxpic(reserveData.getWxpic());
        credentialsInfo.setYhpic(reserveData.getYhpic());
        credentialsInfo.setBankcode(reserveData.getBankcode());
        credentialsInfo.setNote(reserveData.getNote());

        // An offline-pay flag of "1" shows the offline dialog. Any other value, including null,
        // goes to online payment.
        if ("1".equals(reserveData.getOfflinepay())) {
            // The dialog and its listener are created once and reused. Later calls only show it
            // with the new credentials.
            if (offlineDialog == null) {
                offlineDialog = new OfflineDialog(this);
                offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ReserveActivity.this, UploadCredentialsActivity.class)
                                .putExtra("Reserve", credentialsInfo));
                    }
                });
            }
            offlineDialog.show(credentialsInfo);
        } else {
            // 线上支付
            MakeToast.create(this, R.string.toast_commit_success);
            Intent intent = new Intent(this, PayActivity.class);
            // The deposit is passed as both the total and the earnest amount. The result comes
            // back with request code 1.
            intent.putExtra("total", reserveData.getDeposit());
            intent.putExtra("earnest", reserveData.getDeposit());
            intent.putExtra("orderNumber", reserveData.getO_sn());
            intent.putExtra("orderType", "1");
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.text_agree_terms_activity_reserve)
    public void onTermsClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_terms_activity_reserve));
        intent.putExtra("url", "http://www.rental-site.example/xmapi.php?s=/User/res_agreement.html");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INDUSTRY:
                    // A null result intent leaves the industry code and the card unchanged.
                    if (data != null) {
                        industryCode = data.getStringExtra("industryCode");
                        if (PandaApp.isDev() && TextUtils.isEmpty(industryCode)) {
                            throw new AssertionError("industry code is empty");
                        }
                        String industryText = data.getStringExtra("industryName");
                        industryCard.setContent(industryText);
                    }
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

}
