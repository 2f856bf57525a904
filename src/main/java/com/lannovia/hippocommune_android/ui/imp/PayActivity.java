/*
 * Runs the payment screen for one order: it reads the order's amounts from the launching Intent,
 * lays them out according to orderType, lets the user pick one of three payment channels, and
 * submits the payment. WeChat and Alipay go through currencyPresenter.getChargeObject, and the
 * Ping++ channel result comes back in onActivityResult, which asks for the charge status. Balance
 * payment is confirmed in an AlertDialog and then sent through payPresenter.pay. Success callbacks
 * pick a dialog by orderType, and each dialog's listeners end or leave the activity. orderNumber,
 * orderType and mTotalPrice are set once in initOrder and read by every later step; type is
 * written in paySuccess and read by confirmDialog.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.PayCurrencyPresenter;
import com.lannovia.hippocommune_android.presenter.imp.PayPresenter;
import com.lannovia.hippocommune_android.ui.IPayCurrencyView;
import com.lannovia.hippocommune_android.ui.IPayView;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.PayPriceAdapter;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.ConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.ReserveDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页，支持微信、支付宝以及余额支付
 */

public class PayActivity extends LoadingActivity implements IPayView, IPayCurrencyView {

    @BindView(R.id.top_layout_activity_pay)
    TopLayout topLayout;

    // order info
    @BindView(R.id.linear_pay_deposit)
    LinearLayout payDepositLinear;
    @BindView(R.id.text_order_number_activity_pay)
    PFRegularTextView tvOrderNumber;
    @BindView(R.id.recycler_price)
    ScrollRecyclerView priceRecycler;
    @BindView(R.id.text_rent_activity_pay)
    SimpleTextCard payDepositRentCard;
    @BindView(R.id.text_deposit_activity_pay)
    SimpleTextCard payDepositDepositCard;
    @BindView(R.id.text_service_activity_pay)
    SimpleTextCard payDepositServiceCard;
    @BindView(R.id.text_earnest_activity_pay)
    SimpleTextCard payDepositEarnestCard;
    @BindView(R.id.text_pay_single_item)
    SimpleTextCard paySingleItemCard;
    @BindView(R.id.text_weiyue_activity_pay)
    SimpleTextCard textWeiyue;
    @BindView(R.id.text_confirm_pay_activity_pay)
    TotalCardView payTotalCard;

    // pay type check
    @BindView(R.id.relative_pay_by_panda_currency_activity_pay)
    RelativeLayout payByCurrencyRelative;
    @BindView(R.id.check_panda_currency_activity_pay)
    SimpleCheck checkPandaCurrency;
    @BindView(R.id.linear_pay_by_alipay_activity_pay)
    LinearLayout payByAliPayLinear;
    @BindView(R.id.check_alipay_activity_pay)
    SimpleCheck checkAliPay;
    @BindView(R.id.linear_pay_by_we_chat_activity_pay)
    LinearLayout payByWeChatLinear;
    @BindView(R.id.check_weixin_activity_pay)
    SimpleCheck checkWeChat;

    //定金、租金分割线
    @BindView(R.id.divider_between_rent_and_deposit)
    View payDepositDivider1;
    @BindView(R.id.divider_between_deposit_and_service)
    View payDepositDivider2;
    @BindView(R.id.divider_between_service_and_earnest)
    View payDepositDivider3;


    /**
     * Log tag passed to MakeLog in onActivityResult.
     */
    private static final String TAG = "PayActivity";

    /**
     * Channel codes passed to the presenters as payType; onCommitPayClick uses PAY_BY_CURRENCY to
     * choose the balance path.
     */
    public static final String PAY_BY_WECHAT = "1";
    public static final String PAY_BY_ALIPAY = "2";
    public static final String PAY_BY_CURRENCY = "3";

    private PayPresenter payPresenter;
    private PayCurrencyPresenter currencyPresenter;

    /**
     * Read only by confirmDialog's confirm listener. Only paySuccess case "14" sets it to 2, which
     * routes the confirm click to LiveOrderActivity instead of MainActivity.
     */
    private int type = 1; // 1：退出activity 2：跳转预订页

    private ConfirmDialog confirmDialog;
    private ReserveDialog reserveDialog;
    private TipDialog tipDialog;

    /**
     * Both come from the launching Intent in initOrder. orderType is switched on in initOrder and
     * paySuccess, so a missing "orderType" extra makes the switch throw NullPointerException.
     */
    private String orderNumber;
    private String orderType;

    /**
     * Starts as the "total" extra; cases "2" and "3" may replace it with the list's total row. It
     * is shown on payTotalCard and compared with the balance in onCommitPayClick.
     */
    private String mTotalPrice;
    /**
     * Created lazily and shared by onCommitPayClick and needTopUp, so both show the same top-up
     * prompt instance.
     */
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Presenters are created after ButterKnife.bind and before initView, so callbacks and the
        // views they touch are ready before any request can be sent.
        payPresenter = new PayPresenter(this);
        currencyPresenter = new PayCurrencyPresenter(this);
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        initTopLayout();
        // initCheckPay runs before initOrder, and the dialogs are built last; they are only shown
        // from payment callbacks, which come after a commit click.
        initCheckPay();
        initOrder();
        initDialog();
    }

    private void initTopLayout() {
        topLayout.init(this);

    }

    /**
     * 初始化支付类型
     */
    private void initCheckPay() {
        // The three listeners make the checks mutually exclusive. Checking one unchecks the other
        // two, while unchecking does nothing, so at most one channel stays checked.
        checkAliPay.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkWeChat.setChecked(false);
                    checkPandaCurrency.setChecked(false);
                }
            }
        });
        checkWeChat.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkAliPay.setChecked(false);
                    checkPandaCurrency.setChecked(false);
                }
            }
        });
        checkPandaCurrency.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkWeChat.setChecked(false);
                    checkAliPay.setChecked(false);
                }
            }
        });

        checkAliPay.setSingleCheck(true);
        checkWeChat.setSingleCheck(true);
        checkPandaCurrency.setSingleCheck(true);

        // WeChat is the default. The listeners are already attached, so this also clears the other
        // two checks.
        checkWeChat.setChecked(true);
    }


    /**
     * order info initial
     */
    private void initOrder() {
        // Any extra the caller did not put is read as null; most checks below test for null or
        // blank rather than assuming presence.
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderType = getIntent().getStringExtra("orderType");
        String subType = getIntent().getStringExtra("subType");

        String rent = getIntent().getStringExtra("rent");
        String deposit = getIntent().getStringExtra("deposit");
        String earnest = getIntent().getStringExtra("earnest");
        String service = getIntent().getStringExtra("service");
        String weiyue = getIntent().getStringExtra("weiyue");
        mTotalPrice = getIntent().getStringExtra("total");

        // Cases "2", "3" and "46" iterate over or display this list.
        List<PriceType> priceList = (List<PriceType>) getIntent().getSerializableExtra("priceList");

        // The penalty row is shown whenever that extra is non-empty. Every switch arm except "2",
        // "3" and "46" then sets payDepositLinear to GONE, so the row is visible only for those
        // order types.
        if (!TextUtils.isEmpty(weiyue)) {
            payDepositLinear.setVisibility(View.VISIBLE);
            textWeiyue.setVisibility(View.VISIBLE);
            textWeiyue.setContent(weiyue);
        }

        // Each arm chooses between the single-amount card (paySingleItemCard) and the itemized
        // container (payDepositLinear plus the price list), then fills in the amounts.
        switch (orderType) {

            //订金订单
            case "1":
                paySingleItemCard.setVisibility(View.VISIBLE);
                payDepositLinear.setVisibility(View.GONE);

                // Assertions run only when PandaApp.isDev() is true; in other builds missing
                // values pass through and are shown as they are.
                if (PandaApp.isDev() && (TextUtils.isEmpty(orderNumber)
                        || TextUtils.isEmpty(earnest)
                        || TextUtils.isEmpty(orderType))) {
                    throw new AssertionError("get data from intent error");
                }
                paySingleItemCard.setContent(earnest);
                break;
            case "2":
            case "3":
                // The older rent screen sends its amounts as extras and no "priceList".
                if (priceList == null) priceList = new ArrayList<>();
                // 获取总价，并移除列表
                for (PriceType priceType : priceList) {
                    // Only the first row titled "共计" is used. For example, rows [rent, deposit,
                    // 共计=3000] set mTotalPrice to "3000" and leave [rent, deposit] for the
                    // adapter.
                    if ("共计".equals(priceType.getTitle())) {
                        mTotalPrice = priceType.getVal();
                        priceList.remove(priceType);
                        // the list was modified, so iteration must stop here
                        break;
                    }
                }
                // 设置账单列表
                priceRecycler.setVisibility(View.VISIBLE);
                // A RecyclerView needs a layout manager to lay out its items; a vertical
                // LinearLayoutManager stacks the remaining price rows.
                priceRecycler.setLayoutManager(new LinearLayoutManager(this));
                PayPriceAdapter payPriceAdapter = new PayPriceAdapter(priceList);
                priceRecycler.setAdapter(payPriceAdapter);

                payDepositLinear.setVisibility(View.VISIBLE);
                paySingleItemCard.setVisibility(View.GONE);

                // 判断显示项
                if (PandaApp.isDev() && (rent == null || rent.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, rent is empty");
                }

                // Each optional amount follows the same rule: null or whitespace-only hides its
                // card and one divider, otherwise the card shows the raw string. Rent and deposit
                // both hide divider1.
                if (rent == null || rent.trim().length() <= 0) {
                    payDepositRentCard.setVisibility(View.GONE);
                    payDepositDivider1.setVisibility(View.GONE);
                } else {
                    payDepositRentCard.setVisibility(View.VISIBLE);
                    payDepositRentCard.setContent(rent);
                }

                if (deposit == null || deposit.trim().length() <= 0) {
                    payDepositDepositCard.setVisibility(View.GONE);
                    payDepositDivider1.setVisibility(View.GONE);
                } else {
                    payDepositDepositCard.setVisibility(View.VISIBLE);
                    payDepositDepositCard.setContent(deposit);
                }
                if (service == null || service.trim().length() <= 0) {
                    payDepositServiceCard.setVisibility(View.GONE);
                    payDepositDivider2.setVisibility(View.GONE);
                } else {
                    payDepositServiceCard.setVisibility(View.VISIBLE);
                    payDepositServiceCard.setContent(service);
                }
                if (earnest == null || earnest.trim().length() <= 0) {
                    payDepositEarnestCard.setVisibility(View.GONE);
                    payDepositDivider3.setVisibility(View.GONE);
                } else {
                    payDepositEarnestCard.setVisibility(View.VISIBLE);
                    payDepositEarnestCard.setContent(earnest);
                }
                break;
            case "8":
                if (PandaApp.isDev() && (mTotalPrice == null
                        || mTotalPrice.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, amount is empty");
                }
                payDepositLinear.setVisibility(View.GONE);
                paySingleItemCard.setVisibility(View.VISIBLE);

                paySingleItemCard.setTitle(R.string.text_pay_type_top_up);
                paySingleItemCard.setContent(mTotalPrice);
                break;
            // Cases "7", "31" and default render the same way: a single card with the order title
            // and the total.
            case "7":
                if (PandaApp.isDev() && (mTotalPrice == null
                        || mTotalPrice.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, amount is empty");
                }
                payDepositLinear.setVisibility(View.GONE);
                paySingleItemCard.setVisibility(View.VISIBLE);

                paySingleItemCard.setTitle(R.string.text_pay_type_order);
                paySingleItemCard.setContent(mTotalPrice);

                break;

            case "31":
                if (PandaApp.isDev() && (mTotalPrice == null
                        || mTotalPrice.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, amount is empty");
                }
                payDepositLinear.setVisibility(View.GONE);
                paySingleItemCard.setVisibility(View.VISIBLE);

                paySingleItemCard.setTitle(R.string.text_pay_type_order);
                paySingleItemCard.setContent(mTotalPrice);
                break;
            // The price list is shown as passed, with no total row removed, so mTotalPrice stays
            // the "total" extra. payDepositLinear keeps its layout visibility unless the penalty
            // branch set it.
            case "46":
                paySingleItemCard.setVisibility(View.GONE);
                priceRecycler.setVisibility(View.VISIBLE);
                priceRecycler.setLayoutManager(new LinearLayoutManager(this));
                PayPriceAdapter priceAdapter = new PayPriceAdapter(priceList);
                priceRecycler.setAdapter(priceAdapter);
                break;
            case "5":
                if (PandaApp.isDev() && (subType == null
                        || subType.trim().length() <= 0
                        || mTotalPrice == null
                        || mTotalPrice.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, subType or total is empty");
                }
                payDepositLinear.setVisibility(View.GONE);
                paySingleItemCard.setVisibility(View.VISIBLE);

                // Only sub-types "4" (water) and "5" (electricity) set a title; any other sub-type
                // leaves the card's current title.
                switch (subType) {
                    case "4":
                        paySingleItemCard.setTitle(R.string.text_pay_type_water);
                        break;
                    case "5":
                        paySingleItemCard.setTitle(R.string.text_pay_type_electricity);
                        break;
                }
                paySingleItemCard.setContent(mTotalPrice);
                break;

            default:
                if (PandaApp.isDev() && (mTotalPrice == null
                        || mTotalPrice.trim().length() <= 0)) {
                    throw new AssertionError("get data from intent error, amount is empty");
                }
                payDepositLinear.setVisibility(View.GONE);
                paySingleItemCard.setVisibility(View.VISIBLE);

                paySingleItemCard.setTitle(R.string.text_pay_type_order);
                paySingleItemCard.setContent(mTotalPrice);
                break;
        }


        // Final dev check covering every arm, including "46" and "2"/"3" after a total row may
        // have replaced the value.
        if (PandaApp.isDev() && (mTotalPrice == null
                || mTotalPrice.trim().length() <= 0)) {
            throw new AssertionError("get data from intent error, total is empty");
        }

        payTotalCard.setTotal(mTotalPrice);
        // Both strings are formatted with orderNumber; only the label text differs for top-up
        // orders.
        if (!"8".equals(orderType)) {
            tvOrderNumber.setText(
                    getString(R.string.text_order_number_activity_pay, orderNumber));
        } else {
            tvOrderNumber.setText(
                    getString(R.string.text_top_up_number_activity_oay, orderNumber));
        }
    }

    /**
     * 设置弹出dialog提示
     */
    private void initDialog() {
        confirmDialog = new ConfirmDialog(this);
        // The confirm button opens the next screen chosen by type and then leaves this one.
        // RESULT_OK is set only on the MainActivity branch.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) { // 跳转到预约日历页
                    Intent intent = new Intent(PayActivity.this, LiveOrderActivity.class);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                    Intent intent = new Intent(PayActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
                finish();
            }
        });
        // Closing the dialog without confirming still reports RESULT_OK and goes back.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        });

        reserveDialog = new ReserveDialog(this);
        // The confirm button opens the rent list for this orderNumber and finishes; dismissing
        // reports RESULT_OK and finishes.
        reserveDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayActivity.this, MyRentActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                startActivity(intent);
                finish();
            }
        });
        reserveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Both paths out of tipDialog end the activity with RESULT_OK; paySuccess case "5"
        // dismisses it automatically.
        tipDialog = new TipDialog(this);
        tipDialog.setTitle(R.string.text_pay_success);
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_OK, null);
                finish();
            }
        });
    }


    /**
     * Row taps only check the box; the listeners from initCheckPay uncheck the others.
     */
    @OnClick(R.id.linear_pay_by_we_chat_activity_pay)
    public void onWeChatClick() {
        checkWeChat.setChecked(true);
    }

    @OnClick(R.id.linear_pay_by_alipay_activity_pay)
    public void onAlipayClick() {
        checkAliPay.setChecked(true);
    }

    /**
     * 提交支付
     */
    @OnClick(R.id.button_confirm_pay_commit_activity_pay)
    public void onCommitPayClick() {
        // Dev-only guard; other builds go on without checking login.
        if (PandaApp.isDev() && !PandaApp.isLogin()) {
            throw new AssertionError("user is not login at pay");
        }
        String payType;
        // Checks are read in order WeChat, Alipay, and otherwise balance, so the balance path is
        // taken whenever neither of the first two is checked.
        if (checkWeChat.isChecked()) {
            payType = PAY_BY_WECHAT;
        } else if (checkAliPay.isChecked()) {
            payType = PAY_BY_ALIPAY;
        } else {
            payType = PAY_BY_CURRENCY;
            // Compares balance with total as doubles. For example, qc_coin "50" and total "80"
            // gives 50 < 80, so the top-up prompt appears and the method returns without paying;
            // "100" against "80" continues. Double.valueOf throws NumberFormatException for a
            // non-numeric string, and nothing here catches it.
            UserInfo userInfo = UserInfoModel.getUserInfo();
            double currency= Double.valueOf((userInfo.getQc_coin()));
            double totalPrice= Double.valueOf(mTotalPrice);
            if (currency < totalPrice) {
                if (normalDialog == null) {
                    normalDialog = new NormalDialog(this);
                }
                normalDialog.setButton(R.string.cancel, R.string.confirm);
                normalDialog.show(R.string.balance_empty,
                        R.string.text_message_dialog_top_up,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The top-up screen is opened on top; this activity stays, so the
                                // user can come back and commit again.
                                startActivity(new Intent(PayActivity.this, TopUpActivity.class));
                            }
                        });
                return;
            }
        }
        if (!PAY_BY_CURRENCY.equals(payType)) {
            // Third-party channels first fetch a charge object for this order. The channel's
            // outcome comes back through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
            currencyPresenter.getChargeObject(payType, orderType, orderNumber, this);

        } else {/**********************余额支付**********************/
            // Balance payment needs an explicit confirmation. payType is assigned exactly once on
            // every path, so it is effectively final and can be captured by the listener below.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("确认支付？");
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Results come back through paySuccess, payFail or needTopUp.
                    payPresenter.pay(payType, orderNumber);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Returns a two-element array for confirmDialog. [0] is the rent tip, all in textPrimary. [1]
     * is the formatted message with the date, or null when the date is blank.
     */
    private SpannableStringBuilder[] getRentSpannable(@Nullable String date) {
        int textPrimary = getResources().getColor(R.color.textPrimary);
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        String rentTip = getString(R.string.text_tip_pay_rent_dialog);
        SpannableStringBuilder rentTipBuilder = new SpannableStringBuilder(rentTip);
        rentTipBuilder.setSpan(new ForegroundColorSpan(textPrimary), 0, rentTip.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder[] spannableStringBuilder = new SpannableStringBuilder[2];
        spannableStringBuilder[0] = rentTipBuilder;
        if (date != null && date.trim().length() > 0) {
            String rentMessage = getString(R.string.text_message_pay_rent_dialog, date);
            SpannableStringBuilder rentMessageBuilder = new SpannableStringBuilder(rentMessage);
            // Fixed character ranges: 0–7 in textPrimary and 7–18 in colorPrimary. setSpan throws
            // if the formatted message is shorter than 18 characters.
            rentMessageBuilder.setSpan(new ForegroundColorSpan(textPrimary), 0, 7,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rentMessageBuilder.setSpan(new ForegroundColorSpan(colorPrimary), 7, 18,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder[1] = rentMessageBuilder;
        } else {
            spannableStringBuilder[1] = null;
        }

        return spannableStringBuilder;
    }

    @Override
    public void paySuccess(@Nullable String message,
                           @Nullable String extra, @Nullable String date) {
        // Picks the success dialog by orderType. Which dialog is shown decides how the activity
        // exits, through that dialog's listeners from initDialog.
        switch (orderType) {
            case "1":
                // Server-provided extra and message are used when non-empty; otherwise the fixed
                // fallback texts are shown.
                reserveDialog.show(TextUtils.isEmpty(extra) ? "七天内" : extra,
                        TextUtils.isEmpty(message) ? "此款项为定金，不予退还!" : message);
                break;
            case "3":
            case "2":
                if (!TextUtils.isEmpty(date)) {
                    // The server date is reformatted from the yyyy-MM-dd pattern to the Chinese
                    // year-month-day pattern before being put into the rent message. With no date,
                    // only the generic success text is shown.
                    date = DateUtils.convertDateFormat(date, "yyyy-MM-dd", "yyyy年MM月dd日");
                    SpannableStringBuilder[] builder = getRentSpannable(date);
                    confirmDialog.show(builder[0], builder[1]);
                } else {
                    confirmDialog.show(getString(R.string.text_pay_goods_order_success), null);
                }
                break;
            case "5":
                // tipDialog is closed after 1000 ms, and its dismiss listener then finishes the
                // activity with RESULT_OK.
                tipDialog.show(R.string.text_pay_success);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                    }
                }, 1000);
                break;
            case "14":
                confirmDialog.show(getString(R.string.text_reserve_breakfast_success), null);
                // Set after show, but the confirm listener reads type only on click, so the click
                // still goes to LiveOrderActivity.
                type = 2;
                break;
            case "12":
            case "13":
            case "16":
                confirmDialog.show(getString(R.string.text_pay_goods_order_success), null);
                break;
            case "7":
                // A non-empty server message replaces the generic success text for this order
                // type.
                if(!TextUtils.isEmpty(message)){
                    confirmDialog.show(message, null);
                }else{
                    confirmDialog.show(getString(R.string.text_pay_goods_order_success), null);
                }
                break;
            default:
                confirmDialog.show(getString(R.string.text_pay_goods_order_success), null);
                break;
        }
    }


    @Override
    public void payFail(String code, String message) {
        // The server's failure message is shown as is; the screen stays open so the user can
        // retry.
        MakeToast.create(this, message);
    }

    @Override
    public void needTopUp() {
        // Same lazy reuse as in onCommitPayClick. The button labels set there are not set again
        // here.
        if (normalDialog == null) {
            normalDialog = new NormalDialog(this);
        }
        normalDialog.show(R.string.balance_empty,
                R.string.text_message_dialog_top_up,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PayActivity.this, TopUpActivity.class));
                    }
                });
    }

    @Override
    public void onPayCurrencySuccess(@Nullable String message,
                                     @Nullable String extra,
                                     @Nullable String data) {
        // Routes the currency presenter's success into the same dialog selection as balance
        // payment, so every channel ends the same way.
        paySuccess(message, extra, data);
    }

    @Override
    public void onPayCurrencyFail() {
        // Only a generic failure toast; the screen stays open for another attempt.
        MakeToast.create(this, R.string.text_pay_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached when the activity is destroyed.
        payPresenter.detachView(this);
        currencyPresenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {

                // For RESULT_OK this assumes data and its extras are present. A null result skips
                // all handling below.
                String result = data.getExtras().getString("pay_result");
                // 处理返回值："success"、"fail" 查询支付状态，"invalid" 提示未找到微信
                if (result != null) {
                    MakeLog.create(MakeLog.LOG_DEBUG, TAG, "onActivityResult",
                            "pay currency status", result);
                    Log.d("TAG", "微信支付回掉：" + result);
                    // Both "success" and "fail" ask the presenter for the charge status of this
                    // order. The resulting callback decides whether a success dialog or a failure
                    // toast is shown.
                    if ("success".equals(result) || "fail".equals(result)) {
                        currencyPresenter.getChargeStatus(orderNumber, orderType);
                    }
                    // "invalid" only shows a toast that WeChat could not be found; no status query
                    // is sent.
                    if ("invalid".equals(result)) {
                        MakeToast.create(this, R.string.text_can_not_find_we_chat);
                    }
                    if ("fail".equals(result)) {
                        // On "fail", the channel's error and extra messages are logged at error
                        // level together.
                        String errorMsg = data.getExtras().getString("error_msg");
                        String extraMsg = data.getExtras().getString("extra_msg");
                        MakeLog.create(MakeLog.LOG_ERROR, TAG, "onActivityResult",
                                "pay currency error", errorMsg + ", " + extraMsg);
                    }
                }
            }
        }
    }


}
