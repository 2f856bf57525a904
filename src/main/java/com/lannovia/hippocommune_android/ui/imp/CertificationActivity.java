/*
 * Shows the user's identity-certification form and submits it through CertificationPresenter.
 * initView reads the cached UserInfo. If the user is already certified, it fills the name, type
 * and number cards, locks the text fields, and hides the confirm field, divider and bind button.
 * Otherwise it wires the type card to a wheel picker, which is built once initCertification
 * receives the type list. onBindClick validates the form and calls presenter.certificate, and
 * onCertificateSuccess then either moves on in a branch flow or finishes with an OK result. The
 * presenter is detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.CertificationPresenter;
import com.lannovia.hippocommune_android.ui.ICertificationView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CertificationActivity extends LoadingActivity implements ICertificationView {

    private static final String TAG = "CertificationActivity";

    @BindView(R.id.top_layout)
    TopLayout topLayout;

    @BindView(R.id.card_real_name)
    SimpleEditCard cardRealName;
    @BindView(R.id.card_certification_type)
    SimpleTextCard cardCertificationType;
    @BindView(R.id.card_certification_number)
    SimpleEditCard cardCertificationNumber;
    @BindView(R.id.divider_confirm)
    TextView dividerLine;
    @BindView(R.id.card_certification_confirm_number)
    SimpleEditCard cardCertificationConfirmNumber;
    @BindView(R.id.text_bind_card)
    TextView bindText;

    private CertificationPresenter presenter;
    /**
     * Stays null until initCertification completes, so taps on the type card do nothing before
     * then.
     */
    private WheelPop certificationTypePicker;
    /**
     * Set only by the picker's confirm callback; it holds the chosen title and the code looked up
     * in typeMap.
     */
    private CertificationType mSelectType;
    /**
     * Maps each type title to its code. If two types share a title, the later code overwrites the
     * earlier one.
     */
    private Map<String, String> typeMap;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must happen before initView, which reads every bound card.
        ButterKnife.bind(this);

        // The presenter is created before initView because the uncertified branch calls
        // presenter.initCertification.
        presenter = new CertificationPresenter(this);
        initView();
    }


    private void initView() {
        initTopLayout();
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String isCert = userInfo.getIs_bind_cert();

        // Only the exact string "1" counts as certified; null or any other value takes the
        // editable branch.
        boolean isCertification = "1".equals(isCert);

        if (isCertification) {
            String realName = userInfo.getRealname();
            String certificationType = userInfo.getCert_type_desc();
            String cid = userInfo.getNumber();

            cardRealName.setContent(realName);
            cardRealName.getEditTextView().setEnabled(false);

            cardCertificationType.setContent(certificationType);

            cardCertificationNumber.setContent(cid);
            cardCertificationNumber.getEditTextView().setEnabled(false);

            // A certified user cannot resubmit, so the confirm field, divider and bind button are
            // hidden together.
            cardCertificationConfirmNumber.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            bindText.setVisibility(View.GONE);
        } else {
            // The picker opens only for users who are not yet certified.
            cardCertificationType.setChooseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (certificationTypePicker != null) {
                        certificationTypePicker.showPicker();
                    }
                }
            });

            // The type list is consumed in initCertification(List), which builds the picker.
            presenter.initCertification();
        }

        // The ID-upload menu is hidden only when getIsupidpic is exactly "1"; any other value,
        // including null, shows it.
        if ("1".equals(userInfo.getIsupidpic())) {
            topLayout.setTvMenuVisibility(View.GONE);
        } else {
            topLayout.setTvMenuVisibility(View.VISIBLE);
        }

        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CertificationActivity.this, IndefyActivity.class);
                intent.putExtra("IntentType", "1");
                startActivity(intent);
            }
        });

    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTvMenuTV("上传身份证");
    }

    @Override
    public void initCertification(@NonNull List<CertificationType> typeList) {
        // Each type becomes a (title, code) pair. onNext appends the title to dataList in source
        // order and records title→code in typeMap, and onCompleted builds the picker from the
        // finished list. For example, types {A, code 1} and {B, code 2} give dataList [A, B] and
        // typeMap {A=1, B=2}, so confirming "B" stores code 2 in mSelectType.
        final List<String> dataList = new ArrayList<>();
        typeMap = new HashMap<>();

        Observable.from(typeList)
                .map(new Func1<CertificationType, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> call(CertificationType certificationType) {
                        return new Pair<>(certificationType.getTitle(), certificationType.getCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<String, String>>() {
                    @Override
                    public void onCompleted() {
                        // The picker is built only after every title has been added; an empty type
                        // list still produces a picker with no entries.
                        certificationTypePicker = new WheelPop(CertificationActivity.this, dataList);
                        certificationTypePicker.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(@Nullable String selectMessage) {
                                // One CertificationType instance is reused for every later pick.
                                if (mSelectType == null) {
                                    mSelectType = new CertificationType();
                                }
                                // If the selected title is not a key in typeMap, the code becomes
                                // null.
                                mSelectType.setCode(typeMap.get(selectMessage));
                                mSelectType.setTitle(selectMessage);

                                cardCertificationType.setContent(selectMessage);
                            }
                        });
                        certificationTypePicker.setTitle(R.string.text_card_certification_type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the picker is never built, so the type card stays inert.
                        MakeLog.createError(TAG, "initPickerView", "type list", e.getMessage(), e);
                    }

                    @Override
                    public void onNext(Pair<String, String> stringStringPair) {
                        typeMap.put(stringStringPair.first, stringStringPair.second);
                        dataList.add(stringStringPair.first);
                    }
                });
    }


    @Override
    public void onCertificateSuccess() {
        // In a branch flow, it opens the next activity and closes this one, or ends the branch
        // when getNextActivity returns null. Outside a branch, it returns an empty OK result to
        // the caller.
        MakeToast.create(this, R.string.text_toast_certification_success);

        if (isInBranch()) {
            Class<? extends BaseActivity> activityClass = getNextActivity();
            if (activityClass != null) {
                startActivity(new Intent(this, activityClass));
                finish();
            } else {
                finishBranch();
            }
        } else {
            finishWithOK(new Intent());
        }

    }

    /**
     * Checks run in this order: name, type, number, code-specific format, confirmation present,
     * then confirmation matching. The first failure shows its hint toast and returns before the
     * presenter is called. The type check reads the card's displayed text, while the code comes
     * from mSelectType.
     */
    @OnClick(R.id.text_bind_card)
    public void onBindClick() {
        String name = cardRealName.getContent();
        if (TextUtils.isEmpty(name)) {
            MakeToast.create(this, R.string.text_card_hint_name);
            return;
        }

        String type = cardCertificationType.getContentText();
        if (TextUtils.isEmpty(type)) {
            MakeToast.create(this, R.string.text_card_hint_certification_type);
            return;
        }

        String number = cardCertificationNumber.getContent();
        if (TextUtils.isEmpty(number)) {
            MakeToast.create(this, R.string.text_card_hint_certification_number);
            return;
        }

        // Numbers for code "1" must pass TextVerification.CheckCidInfo. Code "2" and any other
        // code get no format check.
        switch (mSelectType.getCode()) {
            case "1":
                if (!TextVerification.CheckCidInfo(number)) {
                    MakeToast.create(this, R.string.text_card_hint_card_number_valid);
                    return;
                }
                break;
            case "2":

                break;
        }

        String confirmNumber = cardCertificationConfirmNumber.getContent();
        if (TextUtils.isEmpty(confirmNumber)) {
            MakeToast.create(this, R.string.text_card_hint_certification_confirm_number);
            return;
        }

        // The comparison is an exact string match, so extra spaces or differing letter case fail
        // it.
        if (!number.equals(confirmNumber)) {
            MakeToast.create(this, R.string.text_card_hint_number_not_match);
            return;
        }

        // The code and title come from the picker selection, not from the card text.
        presenter.certificate(name, mSelectType.getCode(), mSelectType.getTitle(), number);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops the presenter from calling back into this destroyed view.
        presenter.detachView(this);
    }
}
