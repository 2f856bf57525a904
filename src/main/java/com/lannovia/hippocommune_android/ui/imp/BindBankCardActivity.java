/*
 * Lets the user bind a bank card. On creation it fills the name, ID and phone cards from
 * UserInfoModel and asks BindBankCardPresenter for the list of banks. initBankSuccess turns that
 * list into a WheelPop picker whose confirm callback records the chosen bank in mSelectType. A
 * separate VerifyPresenter requests a verification code for the entered phone, while a countdown
 * posted on timerHandler keeps the request button locked. Submitting checks the fields in a fixed
 * order and then passes the bank type, phone, bank title, space-free card number, address and code
 * to bindCard, and onBindCardSuccess either continues a branch or finishes the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.BindBankCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IBindBankCardView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.BankCardTextWatcher;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardActivity extends LoadingActivity implements IBindBankCardView, IVerifyView {

    @BindView(R.id.top_layout)
    TopLayout topLayout;

    @BindView(R.id.card_real_name)
    SimpleTextCard cardRealName;
    @BindView(R.id.card_id_card)
    SimpleTextCard cardIdCard;
    @BindView(R.id.card_local_phone_number)
    SimpleEditCard cardLocalPhoneNumber;
    @BindView(R.id.card_bank_number)
    SimpleEditCard cardBankNumber;
    @BindView(R.id.card_bank)
    SimpleTextCard cardBank;
    @BindView(R.id.card_bank_address)
    SimpleEditCard cardBankAddress;

    @BindView(R.id.edit_verify)
    PFRegularEditText editVerify;
    @BindView(R.id.text_get_verify_code)
    PFRegularTextView textGetVerifyCode;

    /**
     * Null until initBankSuccess runs; the bank card's click listener checks it, so a tap before
     * the list arrives does nothing.
     */
    private WheelPop wheelPop;
    private VerifyPresenter<IVerifyView> verifyPresenter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; onDestroy clears all of its callbacks.
     */
    private Handler timerHandler = new Handler();
    /**
     * Seconds left on the resend countdown. The value is shared across clicks and is reset to 60
     * only when a countdown reaches zero.
     */
    private int time = 60;
    private BindBankCardPresenter presenter;
    /**
     * Maps each bank title shown in the picker to its bank_type code. With duplicate titles the
     * later entry's code wins, though both names stay in the picker.
     */
    private Map<String, String> mBankMap;
    /**
     * 选中的从服务器获取的银行类
     */
    private BankType mSelectType;

    @Override
    protected View getBackgroundView() {
        // Supplies the base class with the view whose id is view_background.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);

        verifyPresenter = new VerifyPresenter<>(this);
        presenter = new BindBankCardPresenter(this);

        initView();
        // Its answer arrives in initBankSuccess, which is what creates wheelPop.
        presenter.getBindTypeList();
    }

    private void initView() {
        initTopLayout();
        initCard();
    }

    /**
     * 初始化顶部标题栏
     */
    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * 初始化卡片。
     * 1. 设置姓名，身份证号码，手机号码。
     * 2. 选择银行的卡片初始化
     */
    private void initCard() {
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String realName = userInfo.getRealname();
        String cid = userInfo.getNumber();
        String phoneNumber = userInfo.getMobile();

        cardRealName.setContent(realName);
        cardIdCard.setContent(cid);
        cardLocalPhoneNumber.setContent(phoneNumber);
        // 设置银行卡号输入格式
        cardBankNumber.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        BankCardTextWatcher.bind(cardBankNumber.getEditTextView());
        cardBank.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelPop != null) {
                    wheelPop.showPicker();
                }
            }
        });
        cardBankNumber.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @OnClick(R.id.text_get_verify_code)
    public void onGetVerifyClick() {
        String phoneNumber = cardLocalPhoneNumber.getContent();
        if (TextUtils.isEmpty(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }

        // Emptiness and format are checked first, so an invalid number neither starts the
        // countdown nor reaches the presenter.
        if (!TextVerification.isPhoneNumber(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        // The button stays unclickable until the countdown runnable reaches its else branch, which
        // restores it and resets time.
        textGetVerifyCode.setClickable(false);
        textGetVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
        textGetVerifyCode.setText(getString(R.string.text_refresh_verify_count_down, time));
        // Each run decrements time and reposts itself one second later. Starting from 60, the
        // first run after 1 s shows 59 and the 60th run shows 0 and posts once more. The 61st run,
        // about 61 s after the click, re-enables the button.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    textGetVerifyCode.setText(getString(R.string.text_refresh_verify_count_down, time));
                    timerHandler.postDelayed(this, 1000);
                } else {
                    textGetVerifyCode.setClickable(true);
                    time = 60;
                    textGetVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textGetVerifyCode.setText(R.string.text_refresh_verify_activity_register);
                }
            }
        };
        timerHandler.postDelayed(runnable, 1000);
        // The code is requested after the countdown has been scheduled, so the button is locked
        // whatever the request's outcome.
        verifyPresenter.getVerifyCode(phoneNumber, "4");
    }


    @Override
    public void initBankSuccess(List<BankType> dataList) {
        mBankMap = new HashMap<>();
        List<String> bankNameList = new ArrayList<>();
        // The titles keep the server's order in the picker, and each one is also entered into
        // mBankMap.
        for (int i = 0; i < dataList.size(); i++) {
            BankType bankType = dataList.get(i);
            bankNameList.add(bankType.getTitle());
            mBankMap.put(bankType.getTitle(), bankType.getBank_type());
        }
        wheelPop = new WheelPop(this,bankNameList);
        wheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String selectMessage) {
                // mSelectType is created on the first confirm and mutated on later ones; while it
                // stays null, onBindCardClick refuses to submit.
                if (mSelectType == null) {
                    mSelectType = new BankType();
                }
                // A null selection finds no key in the map, so both the bank type and the title
                // become null.
                mSelectType.setBank_type(mBankMap.get(selectMessage));
                mSelectType.setTitle(selectMessage);
                cardBank.setContent(selectMessage);
            }
        });
        wheelPop.setTitle(R.string.text_card_bank_activity_bind_bank_card);
    }

    @Override
    public void onBindCardSuccess() {
        MakeToast.create(this, R.string.text_toast_bind_card_success_activity_bind_bank_card);
        // Within a branch, the next activity replaces this one, and if there is none the branch is
        // finished; outside a branch the screen ends through finishWithOK with an empty intent.
        if (isInBranch()) {
            Class<? extends BaseActivity> activityClass =  getNextActivity();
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

    @OnClick(R.id.text_bind_button)
    public void onBindCardClick() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // bank, card number, address, code, then phone.
        if (mSelectType == null) {
            MakeToast.create(this, R.string.text_hint_bank_activity_bind_bank_card);
            return;
        }
        String cardNumber = cardBankNumber.getContent();
        if (TextUtils.isEmpty(cardNumber)) {
            MakeToast.create(this, R.string.text_hint_bank_number_activity_bind_bank_card);
            return;
        }

        String bankAddress = cardBankAddress.getContent();
        if (TextUtils.isEmpty(bankAddress)) {
            MakeToast.create(this, R.string.text_hint_bank_address_activity_bind_bank_card);
            return;
        }

        String verify = editVerify.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            MakeToast.create(this, R.string.hint_input_verify);
            return;
        }

        String bindPhoneNumber = cardLocalPhoneNumber.getContent();
        if (TextUtils.isEmpty(bindPhoneNumber)) {
            MakeToast.create(this, R.string.hint_input_phone_number);
            return;
        }
        // Removes every space before sending, e.g. "6222 0000 1111" becomes "622200001111".
        cardNumber = cardNumber.replaceAll(" ", "");
        presenter.bindCard(mSelectType.getBank_type(), bindPhoneNumber, mSelectType.getTitle(), cardNumber, bankAddress, verify);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it cannot touch the button after destroy, then releases
        // both presenters.
        timerHandler.removeCallbacksAndMessages(null);
        verifyPresenter.detachView(this);
        presenter.detachView(this);
    }
}
