/*
 * Lets the user withdraw an amount of their account balance to their bank card. Card details and
 * the balance come from the stored user info. A text watcher trims the typed amount to a plain
 * number with at most two decimals, and enables the commit button only while that amount is above
 * zero and within the balance. Commit validates the text again before passing it to the presenter.
 * A success dialog is shown, and dismissing it closes the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.WithdrawPresenter;
import com.lannovia.hippocommune_android.ui.IWithdrawView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

/**
 * 提现界面
 */

public class WithdrawalActivity extends LoadingActivity implements IWithdrawView {

    private WithdrawPresenter presenter;

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.text_bank_name_activity_withdrawal)
    PFRegularTextView bankNameText;
    @BindView(R.id.edit_amount_activity_withdrawal)
    PFRegularEditText amountEdit;
    @BindView(R.id.text_balance_of_account_activity_withdrawal)
    PFRegularTextView balanceText;
    @BindView(R.id.text_commit_activity_withdrawal)
    PFRegularTextView commitText;

    private TipDialog tipDialog;

    /**
     * Card type and number are kept for the withdraw request; the name is only displayed.
     */
    private String mBankType;
    private String mBankName;
    private String mBankNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        presenter = new WithdrawPresenter(this);

        initView();
    }

    /**
     * A bank number shorter than four characters is shown whole. An empty balance is treated as
     * zero; otherwise the balance must be numeric text, or Double.valueOf throws.
     */
    private void initView() {
        topLayout.init(this);

        // 用户银行卡信息及账户余额
        UserInfo bean = UserInfoModel.getUserInfo();

        mBankType = bean.getBank_type();
        mBankName = bean.getBank_type_desc();
        mBankNumber = bean.getBank_number();

        // A null number stays null here. Otherwise "6222001234" gives "1234".
        String bankNumberTail = mBankNumber == null || mBankNumber.length() < 4 ? mBankNumber
                : mBankNumber.substring(mBankNumber.length() - 4, mBankNumber.length());
        String balance = bean.getQc_coin();
        final double balanceNumber = TextUtils.isEmpty(balance) ? 0 : Double.valueOf(balance);

        // Missing info throws only in dev builds. Elsewhere the screen goes on with empty or null
        // text.
        if (TextUtils.isEmpty(mBankName) || TextUtils.isEmpty(mBankNumber) || TextUtils.isEmpty(balance)) {
            if (PandaApp.isDev())
                throw new AssertionError("get user info error");
        }
        bankNameText.setText(getString(R.string.text_bank_name_activity_withdrawal, mBankName, bankNumberTail));
        balanceText.setText(getString(R.string.symbol_RMB_string, balance)+"（收取0.6%手续费）");

        // This must follow ButterKnife.bind, because setting the click listener there marks the
        // view clickable.
        commitText.setClickable(false);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag means this call came from the watcher's own setText below. It is
                // cleared, and the cursor is moved to the end of the replaced text.
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                } else {
                    try {
                        // The amount is truncated, not rounded, to cents: "12.349" becomes 12.34.
                        // "0.001" becomes 0 and disables commit, as does empty text through the
                        // exception.
                        double withdrawalAmount = new BigDecimal(s.toString())
                                .setScale(2, RoundingMode.DOWN).doubleValue();
                        if (withdrawalAmount > balanceNumber || withdrawalAmount == 0.0) {
                            commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
                            commitText.setClickable(false);
                        } else {
                            commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_primary);
                            commitText.setClickable(true);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
                        commitText.setClickable(false);
                    }
                    // 保留两位小数
                    String result = s.toString();
                    if (!TextUtils.isEmpty(result)) {
                        if (result.contains(".")) {
                            // Drops leading zeros only while the integer part has more than one
                            // digit: "007.5" becomes "7.5", while "0.5" is kept because its point
                            // is at index 1.
                            while (result.indexOf(".") > 1 && result.startsWith("0")) {
                                result = result.substring(1);
                            }

                            int pointIndex = result.indexOf(".");
                            String decimal = result.substring(pointIndex + 1);
                            // Cuts the text to two decimals: "3.14159" has five decimals, so three
                            // characters go, giving "3.14".
                            if (decimal.length() > 2)
                                result = result.substring(0, result.length() - (decimal.length()-2));

                        } else {
                            // Plain integers lose leading zeros but keep one digit: "0050" becomes
                            // "50" and "0" stays.
                            while (result.length() > 1 && result.startsWith("0")) {
                                result = result.substring(1);
                            }
                        }
                        // setText runs only when the text changed, re-entering this watcher
                        // exactly once with notWatch set.
                        if (!result.equals(s.toString())) {
                            notWatch = true;
                            amountEdit.setText(result);
                        }
                    }
                }
            }
        });

        tipDialog = new TipDialog(this);
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * Set just before the watcher's own setText so the next afterTextChanged skips reformatting.
     */
    private boolean notWatch = false;

    @OnClick(R.id.text_commit_activity_withdrawal)
    public void onCommitClick() {
        String above = amountEdit.getText().toString();

        // A click can arrive only while the watcher has enabled the button. These checks still
        // guard the text before it is sent.
        if (above.trim().length() <= 0) {
            MakeToast.create(this, R.string.text_hint_input_other_amount);
        } else if (!TextVerification.isNumeric(above)) {
            MakeToast.create(this, R.string.toast_number_illegal);
            Log.e("sss", "amount : " + above);
        } else if (Double.valueOf(above) <= 0){
            // 提现金额
            MakeToast.create(this, R.string.toast_number_illegal);
        } else {
            // Sends the edit text itself, which the watcher has already cut to at most two
            // decimals.
            presenter.requestWithdraw(mBankType, mBankNumber, above);
        }

    }

    @Override
    public void onRequestWithdrawSuccess() {
        // Dismissing this dialog finishes the activity, through the listener set in initView.
        tipDialog.show(R.string.toast_request_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the presenter stops calling back into the finished
        // view.
        presenter.detachView(this);
    }
}
