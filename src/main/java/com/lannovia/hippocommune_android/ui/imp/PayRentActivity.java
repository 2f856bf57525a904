/*
 * Shows the rent-payment form for one order and room, where the user picks a pay period, a stay
 * length, a start date, a coupon and, on a first rent, an agent, and then submits the order.
 * onCreate binds the views, builds the four period lists and calls onRefresh, which asks
 * PayRentPresenter for the form data; initForm fills either the first-rent plans or the renewal
 * price lists, and closeLoading reveals the page. The period checkboxes, the stay-length dialog
 * and the coupon screen feed initPlanBreakdown, refreshTotalPrice and setCoupons, which share
 * mTotalPrice and mSelectCoupons. Tapping the total card runs zhifu and commitPayRent, and
 * commitSuccess then routes to an ID check (answered in reqSuccess or reqError), an
 * offline-payment dialog or PayActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.RentTypeListAdapter;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.NewAllpice;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.PayRentPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SubmitIDCardPresenter;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TimePickerDialog.TimePickerDialog;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.Type;
import com.lannovia.hippocommune_android.view.TimePickerDialog.listener.OnDateSetListener;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.DateDialog;
import com.lannovia.hippocommune_android.view.dialog.NoticeDialog;
import com.lannovia.hippocommune_android.view.dialog.RZTimeDialog;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;
import com.lannovia.hippocommune_android.view.pop.WheelPop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付租金界面
 */

public class PayRentActivity extends PermissionActivity implements IPayRentView, CallManagerDialog.CallPhone, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,ISimpleViewTwo {

    /**
     * Request code for PayActivity; a RESULT_OK answer under this code makes onActivityResult call
     * onBackPressed.
     */
    private static final int REQUEST_PAY = 0;
    /**
     * Request code for UseCouponsActivity; onActivityResult reads useCoupons and selectCoupons
     * from that result.
     */
    private static final int REQUEST_USE_COUPONS = 112;

    /**
     * Server pay_type codes, which are not in period order: month is "2", quarter "1", half year
     * "3" and year "4". The switch on getPay_type in initForm and the monthPlan..yearPlan assignments
     * depend on exactly this mapping.
     */
    private static final String PAY_TYPE_MONTH = "2";
    private static final String PAY_TYPE_QUARTER = "1";
    private static final String PAY_TYPE_HALF_A_YEAR = "3";
    private static final String PAY_TYPE_YEAR = "4";

    @BindView(R.id.top_layout_activity_pay_rent)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_pay_rent)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.text_model_name_activity_pay_rent)
    PFRegularTextView tvModelName;
    @BindView(R.id.text_room_name_activity_pay_rent)
    PFRegularTextView tvRoomName;
    @BindView(R.id.text_rent_deposit)
    PFRegularTextView tvRentDeposit;
    @BindView(R.id.relative_rent_deposit)
    RelativeLayout rlRentDeposit;

    @BindView(R.id.total_card_activity_pay_rent)
    TextView totalCard;
    @BindView(R.id.total_card_activity_pay_prize)
    TextView totalPrizeCard;

    @BindView(R.id.card_rent_period_activity_pay_rent)
    SimpleTextCard rentPeriodCard;
    @BindView(R.id.check_pay_for_month_activity_pay_rent)
    SimpleCheck checkForMonth;
    @BindView(R.id.check_pay_for_quarter_activity_pay_rent)
    SimpleCheck checkForQuarter;
    @BindView(R.id.check_pay_for_year_activity_pay_rent)
    SimpleCheck checkForYear;
    @BindView(R.id.relative_card_pay_type_activity_pay_rent)
    RelativeLayout payTypeRelative;

    @BindView(R.id.check_pay_for_half_a_year_activity_pay_rent)
    SimpleCheck checkForHalfAYear;

    @BindView(R.id.text_rent_price_activity_pay_rent)
    PFRegularTextView tvRentPrice;

    @BindView(R.id.card_coupons_activity_pay_rent)
    SimpleTextCard couponsCard;
    @BindView(R.id.linear_coupons_activity_pay_rent)
    LinearLayout couponsLinear;

    @BindView(R.id.activity_pay_rent)
    RelativeLayout rootRelative;
    @BindView(R.id.card_coupons_empty_activity_pay_rent)
    SimpleTextCard couponsEmptyCard;


    @BindView(R.id.recycler_month_rent_details)
    RecyclerView rcMonthRentDetails;
    /**
     * Each period has a list of label/value pairs and an adapter built on that same list object,
     * so every refresh clears and refills the list in place and then calls notifyDataSetChanged;
     * assigning a new list would leave the adapter showing the old one.
     */
    private RentTypeListAdapter monthAdapter;
    private List<Pair<String, String>> monthList;

    @BindView(R.id.recycler_quarter_rent_details)
    RecyclerView rcQuarterRentDetails;
    private RentTypeListAdapter quarterAdapter;
    private List<Pair<String, String>> quarterList;

    @BindView(R.id.recycler_half_a_year_rent_details)
    RecyclerView rcHalfRentDetails;
    private RentTypeListAdapter halfAdapter;
    private List<Pair<String, String>> halfList;

    @BindView(R.id.recycler_year_rent_details)
    RecyclerView rcYearRentDetails;
    private RentTypeListAdapter yearAdapter;
    private List<Pair<String, String>> yearList;

    /**
     * Containers for the four period breakdowns; every code path that picks a period makes exactly
     * one of them VISIBLE and the other three GONE.
     */
    @BindView(R.id.linear_month_type)
    LinearLayout llMonthType;
    @BindView(R.id.linear_quarter_type)
    LinearLayout llQuarterType;
    @BindView(R.id.linear_half_a_year_type)
    LinearLayout llHalfYearType;
    @BindView(R.id.linear_year_type)
    LinearLayout llYearType;

    @BindView(R.id.text_name_view_card_title)
    SimpleTextCard nameCard;
    @BindView(R.id.text_phone_view_card_title)
    SimpleTextCard phoneCard;

    /**
     * Picker of agents in "nickname-mobile" form, built in initForm only on a first rent with a
     * non-empty agent list; while it is null, tapping the name card does nothing.
     */
    private WheelPop wheelPop;
    /**
     * Agent list from the first-rent data, index-aligned with the strings in wheelPop so that
     * getCurrentItem can index it directly.
     */
    private List<PayRentInitRes.PayRentInit.AgentListBean> agentListBeen;

    private CallManagerDialog callManagerDialog;
    private RZTimeDialog rzTimeDialog;
    private DateDialog dateDialog;
    private TimePickerDialog startTimePickerDialog;
    private OfflineDialog offlineDialog;

    /**
     * Server pay_type code sent by commitPayRent; the check listeners, the ButterKnife row clicks,
     * initForm and zhifu all write it.
     */
    private String payRentType;

    private String orderID;
    private String roomID;

    /**
     * True until the first closeLoading; while true, rootRelative stays INVISIBLE so the empty
     * form is not shown before data arrives.
     */
    private boolean isFirstIn = true;

    /**
     * Coupon currently applied; refreshTotalPrice subtracts its money from every new total, and
     * setCoupons adds it back before it switches to another coupon.
     */
    private Coupons mSelectCoupons;
    /**
     * Stays true until UseCouponsActivity returns false, and while true, onUpdateData preselects
     * the first usable coupon.
     */
    private boolean mUseCoupons = true;
    /**
     * Displayed total after the coupon, kept as text; it goes to UseCouponsActivity as payAmount
     * and onUpdateData compares it with each coupon's min_goods_amount.
     */
    private String mTotalPrice;

    private SubmitIDCardPresenter submitIDCardPresenter;
    private PayRentPresenter payRentPresenter;

    /**
     * Money block of the last initForm data; the check listeners read its monthly, quarter,
     * six-month and year rent strings for tvRentPrice.
     */
    private PayRentInitRes.PayRentInit.PayRentContent payRentContent;
    /**
     * The four first-rent plans, each with three stay-length variants that initPlanBreakdown
     * reaches through getOrder_type1 to getOrder_type3; they are assigned only in the first-rent
     * branch of initForm.
     */
    private NewAllpice.PayType2Bean monthPlan;
    private NewAllpice.PayType1Bean quarterPlan;
    private NewAllpice.PayType3Bean halfYearPlan;
    private NewAllpice.PayType4Bean yearPlan;

    /**
     * Deposit text for each period, taken from the earnest fields in initForm; an empty value
     * makes the check listeners hide the deposit row instead of showing it.
     */
    private String quarterDeposit;
    private String monthDeposit;
    private String halfYearDeposit;
    private String yearDeposit;

    /**
     * Coupons offered to UseCouponsActivity; onUpdateData refills this same list object in place.
     */
    private ArrayList<Coupons> canUseCoupons;

    /**
     * Number of coupons whose minimum amount the current total reaches, counted in onUpdateData
     * and passed to UseCouponsActivity.
     */
    private int canUseCount;

    /**
     * Holds the number between call() and the permission callback, since the permission result
     * arrives later in a separate method.
     */
    private String mPhoneNumber;

    private TextView tv_date;
    private TextView tv_time;
    // 租金，押金，服务费，定金
    private String rent = null;
    private String deposit = null;
    private String earnest = null;
    private String service = null;
    /**
     * total, orderNumber and payType are filled in commitSuccess and forwarded, together with the
     * rent, deposit, earnest and service fields, to PayActivity, IndefyActivity or HtmlActivity2.
     */
    private String total = null;
    private String orderNumber = null;
    private String payType = null;

    /**
     * upidcard comes from the contract data in commitSuccess; reqSuccess shows a confirmation
     * dialog before IndefyActivity only when it is "1".
     */
    private String upidcard;
    /**
     * Contract page address built in commitSuccess from the order serial and the cached token,
     * then passed on by reqSuccess.
     */
    private String url;
    /**
     * Value of the "违约费" item in the commit answer, forwarded as the weiyue extra.
     */
    private String weiYuePrize;

    private ImageView img_1;
    private ImageView img_2;
    /**
     * "0" means no start date chosen yet, and zhifu refuses to submit while it holds; otherwise it
     * holds the picked or server-given date text.
     */
    private String str_date = "0";
    /**
     * Stay-length code: "0" means unchosen and blocks zhifu, while "1", "2" and "3" select the
     * getOrder_type1, 2 or 3 variant in initPlanBreakdown and label 12, 6 or 3 months.
     */
    private String order_type = "0";
    /**
     * Row labels in the fixed order rent, deposit, service fee, earnest; initPlanBreakdown and
     * initForm pair index 0 to 3 with zujin, yajin, fuwu and ding in that order.
     */
    private String[] strs = {"租金", "押金", "服务费", "定金"};
    /**
     * Offline-payment and order details built in commitSuccess and handed to the offline dialog,
     * UploadCredentialsActivity, IndefyActivity or HtmlActivity2.
     */
    private CredentialsInfo credentialsInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bind must come before initView, which touches the bound views, and initView must
        // come before onRefresh so that the period lists and adapters already exist when initForm
        // fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);

        ButterKnife.bind(this);

        payRentPresenter = new PayRentPresenter(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);

        // 订单ID
        orderID = getIntent().getStringExtra("orderID");
        // orderID and roomID are passed unchanged to both initPayRent and commitPayRent.
        roomID = getIntent().getStringExtra("roomID");


        // Hidden here and shown again by closeLoading after the first load, so the user never sees
        // the unfilled layout.
        if (isFirstIn) {
            rootRelative.setVisibility(View.INVISIBLE);
        }

        initView();
        onRefresh();

    }

    /**
     * Reloads the form for this order and room; the swipe gesture is disabled in initSwipe, so the
     * shown code calls this only from onCreate.
     */
    @Override
    public void onRefresh() {

        payRentPresenter.initPayRent(orderID, roomID);

    }

    /**
     * Wires the page once: the top bar, the swipe, the period checks, the four detail lists, the
     * total card and the coupon card, then the date, stay-length and agent pickers.
     */
    private void initView() {
        initTopLayout();
        initSwipe();
        initCheck();

        initRentType();
        initTotalCard();
        initCoupons();

        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        img_1 = (ImageView) findViewById(R.id.img_r);
        img_2 = (ImageView) findViewById(R.id.img_l);

        dateDialog = new DateDialog(this);
        rzTimeDialog = new RZTimeDialog(this);

        // Confirming this date dialog stores its string in both tv_date and str_date, which is the
        // value zhifu validates and trims to ten characters before submitting.
        dateDialog.setMyDateListener(new DateDialog.MyOnDateSetListener() {
            @Override
            public void onLeft() {
                dateDialog.dismiss();
            }

            @Override
            public void onRight(String string) {
                dateDialog.dismiss();
                tv_date.setText(string);
                str_date = string;
            }


        });
        // Choosing a stay length shows its label and stores its code in order_type, which zhifu
        // checks against "0" and initPlanBreakdown uses to pick the plan variant.
        rzTimeDialog.setMyTypeListener(new RZTimeDialog.MyTypeListener() {
            @Override
            public void onType(String type, String code) {
                tv_time.setText(type);
                // initPlanBreakdown recomputes the breakdown and total for the new code.
                order_type = code;

                initPlanBreakdown();

            }
        });

        // The date can be picked only while isTime is true; initForm sets it false and hides img_1
        // once the server supplies expire_start.
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTime) {
                    setStartTimePickerDialog();
                    startTimePickerDialog.show(getSupportFragmentManager(), "all");
                }
            }
        });

        // The stay length can be changed only while isType is true; initForm locks it when the
        // server supplies an order_type.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isType) {
                    rzTimeDialog.showPop(v);
                }
            }
        });

        // With an agent list present, an empty list shows a toast and a non-empty one opens
        // wheelPop; with no list loaded yet, the tap does nothing. initForm removes this listener
        // when the server preselects an agent.
        nameCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agentListBeen!=null) {
                    if (agentListBeen.size() > 0) {
                        if (wheelPop != null) {
                            wheelPop.showPicker();
                        }
                    } else {
                        MakeToast.create(PayRentActivity.this, "当前没有管家信息");
                    }
                }
            }
        });


    }

    /**
     * Rebuilds the breakdown and total for the checked period and the current stay length from the
     * first-rent plans. The stay length chooses the variant ("1", "2", "3", anything else falls
     * back to 1), and the first checked box in month, quarter, half-year, year order chooses the
     * plan; if no box is checked, nothing changes.
     */
    private void  initPlanBreakdown()
    {
        // The plans are set only in the first-rent branch of initForm, so on a renewal, or before
        // data arrives, this method leaves the screen as it is.
        if(monthPlan==null||
                quarterPlan==null||
                halfYearPlan==null||
                yearPlan==null){

        }else {

            // Stay length "1": every period reads its getOrder_type1 figures.
            if (order_type.equals("1")) {

                // Example: order_type "1" with the month box checked uses
                // monthPlan.getOrder_type1(); if its zong is "3000" and no coupon is selected, the
                // total shows 3000.00.
                if (checkForMonth.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(monthPlan.getOrder_type1().getZong()));

                    monthList.clear();

                    // The four rows follow the strs order and show the plan's zujin, yajin, fuwu
                    // and ding strings as they stand, while tvRentPrice repeats zujin with the
                    // yuan sign appended.
                    Pair<String, String> itemPair = new Pair<>(strs[0], monthPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], monthPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], monthPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], monthPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(monthPlan.getOrder_type1().getZujin() + "元");

                    monthList.add(itemPair);
                    monthList.add(itemPair2);
                    monthList.add(itemPair3);
                    monthList.add(itemPair4);

                    // The adapter must be notified after the in-place refill, or the RecyclerView
                    // keeps showing the old rows.
                    monthAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "1付-一年");
                } else if (checkForQuarter.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(quarterPlan.getOrder_type1().getZong()));

                    quarterList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], quarterPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], quarterPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], quarterPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], quarterPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(quarterPlan.getOrder_type1().getZujin() + "元");

                    quarterList.add(itemPair);
                    quarterList.add(itemPair2);
                    quarterList.add(itemPair3);
                    quarterList.add(itemPair4);

                    quarterAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.VISIBLE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "2付-一年");
                } else if (checkForHalfAYear.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(halfYearPlan.getOrder_type1().getZong()));

                    halfList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], halfYearPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], halfYearPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], halfYearPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], halfYearPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(halfYearPlan.getOrder_type1().getZujin() + "元");

                    halfList.add(itemPair);
                    halfList.add(itemPair2);
                    halfList.add(itemPair3);
                    halfList.add(itemPair4);

                    halfAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.VISIBLE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "3付-一年");
                } else if (checkForYear.isChecked()) {

                    refreshTotalPrice(Double.parseDouble(yearPlan.getOrder_type1().getZong()));

                    yearList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], yearPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], yearPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], yearPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], yearPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(yearPlan.getOrder_type1().getZujin() + "元");

                    yearList.add(itemPair);
                    yearList.add(itemPair2);
                    yearList.add(itemPair3);
                    yearList.add(itemPair4);

                    yearAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.VISIBLE);

                    Log.d("TAG", "4付-一年");
                }
            } else if (order_type.equals("2")) {

                if (checkForMonth.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(monthPlan.getOrder_type2().getZong()));

                    monthList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], monthPlan.getOrder_type2().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], monthPlan.getOrder_type2().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], monthPlan.getOrder_type2().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], monthPlan.getOrder_type2().getDing());
                    tvRentPrice.setText(monthPlan.getOrder_type2().getZujin() + "元");

                    monthList.add(itemPair);
                    monthList.add(itemPair2);
                    monthList.add(itemPair3);
                    monthList.add(itemPair4);

                    monthAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "1付-半年");
                } else if (checkForQuarter.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(quarterPlan.getOrder_type2().getZong()));

                    quarterList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], quarterPlan.getOrder_type2().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], quarterPlan.getOrder_type2().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], quarterPlan.getOrder_type2().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], quarterPlan.getOrder_type2().getDing());
                    tvRentPrice.setText(quarterPlan.getOrder_type2().getZujin() + "元");

                    quarterList.add(itemPair);
                    quarterList.add(itemPair2);
                    quarterList.add(itemPair3);
                    quarterList.add(itemPair4);

                    quarterAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.VISIBLE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "2付-半年");
                } else if (checkForHalfAYear.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(halfYearPlan.getOrder_type2().getZong()));

                    halfList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], halfYearPlan.getOrder_type2().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], halfYearPlan.getOrder_type2().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], halfYearPlan.getOrder_type2().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], halfYearPlan.getOrder_type2().getDing());
                    tvRentPrice.setText(halfYearPlan.getOrder_type2().getZujin() + "元");

                    halfList.add(itemPair);
                    halfList.add(itemPair2);
                    halfList.add(itemPair3);
                    halfList.add(itemPair4);

                    halfAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.VISIBLE);
                    llYearType.setVisibility(View.GONE);

                    Log.d("TAG", "3付-半年");
                } else if (checkForYear.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(yearPlan.getOrder_type2().getZong()));

                    yearList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], yearPlan.getOrder_type2().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], yearPlan.getOrder_type2().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], yearPlan.getOrder_type2().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], yearPlan.getOrder_type2().getDing());
                    tvRentPrice.setText(yearPlan.getOrder_type2().getZujin() + "元");

                    yearList.add(itemPair);
                    yearList.add(itemPair2);
                    yearList.add(itemPair3);
                    yearList.add(itemPair4);

                    yearAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.VISIBLE);

                    Log.d("TAG", "4付-半年");
                }
            } else if (order_type.equals("3")) {

                if (checkForMonth.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(monthPlan.getOrder_type3().getZong()));

                    monthList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], monthPlan.getOrder_type3().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], monthPlan.getOrder_type3().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], monthPlan.getOrder_type3().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], monthPlan.getOrder_type3().getDing());
                    tvRentPrice.setText(monthPlan.getOrder_type3().getZujin() + "元");

                    monthList.add(itemPair);
                    monthList.add(itemPair2);
                    monthList.add(itemPair3);
                    monthList.add(itemPair4);

                    monthAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "1付-三个月");
                } else if (checkForQuarter.isChecked()) {

                    refreshTotalPrice(Double.parseDouble(quarterPlan.getOrder_type3().getZong()));

                    quarterList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], quarterPlan.getOrder_type3().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], quarterPlan.getOrder_type3().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], quarterPlan.getOrder_type3().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], quarterPlan.getOrder_type3().getDing());
                    tvRentPrice.setText(quarterPlan.getOrder_type3().getZujin() + "元");

                    quarterList.add(itemPair);
                    quarterList.add(itemPair2);
                    quarterList.add(itemPair3);
                    quarterList.add(itemPair4);

                    quarterAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.VISIBLE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "2付-三个月");
                } else if (checkForHalfAYear.isChecked()) {

                    refreshTotalPrice(Double.parseDouble(halfYearPlan.getOrder_type3().getZong()));

                    halfList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], halfYearPlan.getOrder_type3().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], halfYearPlan.getOrder_type3().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], halfYearPlan.getOrder_type3().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], halfYearPlan.getOrder_type3().getDing());
                    tvRentPrice.setText(halfYearPlan.getOrder_type3().getZujin() + "元");

                    halfList.add(itemPair);
                    halfList.add(itemPair2);
                    halfList.add(itemPair3);
                    halfList.add(itemPair4);

                    halfAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.VISIBLE);
                    llYearType.setVisibility(View.GONE);

                    Log.d("TAG", "3付-三个月");
                } else if (checkForYear.isChecked()) {

                    refreshTotalPrice(Double.parseDouble(yearPlan.getOrder_type3().getZong()));

                    yearList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], yearPlan.getOrder_type3().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], yearPlan.getOrder_type3().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], yearPlan.getOrder_type3().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], yearPlan.getOrder_type3().getDing());
                    tvRentPrice.setText(yearPlan.getOrder_type3().getZujin() + "元");

                    yearList.add(itemPair);
                    yearList.add(itemPair2);
                    yearList.add(itemPair3);
                    yearList.add(itemPair4);

                    yearAdapter.notifyDataSetChanged();
                    Log.d("TAG", "4付-三个月");
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.VISIBLE);

                }
            } else {
                //未选择

                if (checkForMonth.isChecked()) {
                    // Any order_type other than "1", "2" or "3", including the initial "0", gets
                    // the getOrder_type1 figures, the same as the "1" branch.
                    refreshTotalPrice(Double.parseDouble(monthPlan.getOrder_type1().getZong()));

                    monthList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], monthPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], monthPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], monthPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], monthPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(monthPlan.getOrder_type1().getZujin() + "元");

                    monthList.add(itemPair);
                    monthList.add(itemPair2);
                    monthList.add(itemPair3);
                    monthList.add(itemPair4);

                    monthAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "1付-未选一年");
                } else if (checkForQuarter.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(quarterPlan.getOrder_type1().getZong()));

                    quarterList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], quarterPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], quarterPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], quarterPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], quarterPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(quarterPlan.getOrder_type1().getZujin() + "元");

                    quarterList.add(itemPair);
                    quarterList.add(itemPair2);
                    quarterList.add(itemPair3);
                    quarterList.add(itemPair4);

                    quarterAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.VISIBLE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);
                    Log.d("TAG", "2付-未选一年");
                } else if (checkForHalfAYear.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(halfYearPlan.getOrder_type1().getZong()));

                    halfList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], halfYearPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], halfYearPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], halfYearPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], halfYearPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(halfYearPlan.getOrder_type1().getZujin() + "元");

                    halfList.add(itemPair);
                    halfList.add(itemPair2);
                    halfList.add(itemPair3);
                    halfList.add(itemPair4);

                    halfAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.VISIBLE);
                    llYearType.setVisibility(View.GONE);

                    Log.d("TAG", "3付-未选一年");
                } else if (checkForYear.isChecked()) {
                    refreshTotalPrice(Double.parseDouble(yearPlan.getOrder_type1().getZong()));

                    yearList.clear();

                    Pair<String, String> itemPair = new Pair<>(strs[0], yearPlan.getOrder_type1().getZujin());
                    Pair<String, String> itemPair2 = new Pair<>(strs[1], yearPlan.getOrder_type1().getYajin());
                    Pair<String, String> itemPair3 = new Pair<>(strs[2], yearPlan.getOrder_type1().getFuwu());
                    Pair<String, String> itemPair4 = new Pair<>(strs[3], yearPlan.getOrder_type1().getDing());
                    tvRentPrice.setText(yearPlan.getOrder_type1().getZujin() + "元");

                    yearList.add(itemPair);
                    yearList.add(itemPair2);
                    yearList.add(itemPair3);
                    yearList.add(itemPair4);

                    yearAdapter.notifyDataSetChanged();
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.VISIBLE);
                    Log.d("TAG", "4付-未选一年");
                }
            }
        }
    }
    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);

        // Pull-to-refresh is turned off, so onRefresh is not reached through the gesture.
        mSwipe.setEnabled(false);
    }

    private void initCheck() {
        // Month starts checked before any listener is attached, so none of the listeners below
        // runs for this initial state.
        checkForMonth.setChecked(true);

        checkForMonth.setSingleCheck(true);
        checkForQuarter.setSingleCheck(true);
        checkForHalfAYear.setSingleCheck(true);
        checkForYear.setSingleCheck(true);

        // The four listeners together make the boxes act as one choice: checking one clears the
        // other three. Each listener acts only on a true state, so clearing the others does not
        // set off a chain of further updates.
        checkForMonth.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkForQuarter.setChecked(false);
                    checkForHalfAYear.setChecked(false);
                    checkForYear.setChecked(false);

                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    // Shows the plain monthly rent first; on a first rent, initPlanBreakdown below
                    // overwrites this text with the plan's zujin.
                    tvRentPrice.setText(getString(R.string.symbol_yuan, payRentContent.getMonthly()));

                    // The period code is recorded before initPlanBreakdown so that a later zhifu
                    // sends the period that is on screen.
                    payRentType = PAY_TYPE_MONTH;

                    initPlanBreakdown();
                    if (payRentContent != null) {
                    }


                    // The deposit row is shown only when this period has a non-empty deposit text
                    // from initForm.
                    if (TextUtils.isEmpty(monthDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, monthDeposit));
                    }
                }
            }
        });

        // Same steps as the month listener, for the quarter period with its code "1" and
        // quarterDeposit.
        checkForQuarter.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkForMonth.setChecked(false);
                    checkForHalfAYear.setChecked(false);
                    checkForYear.setChecked(false);

                    llQuarterType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    tvRentPrice.setText(getString(R.string.symbol_yuan, payRentContent.getQuarter_rental()));

                    payRentType = PAY_TYPE_QUARTER;
                    initPlanBreakdown();

                    if (payRentContent != null) {
                    }

                    if (TextUtils.isEmpty(quarterDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, quarterDeposit));

                    }
                }
            }
        });

        // Same steps as the month listener, for the half-year period with its code "3" and
        // halfYearDeposit.
        checkForHalfAYear.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkForMonth.setChecked(false);
                    checkForQuarter.setChecked(false);
                    checkForYear.setChecked(false);

                    llHalfYearType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    tvRentPrice.setText(getString(R.string.symbol_yuan, payRentContent.getSix_months()));

                    payRentType = PAY_TYPE_HALF_A_YEAR;
                    initPlanBreakdown();

                    if (payRentContent != null) {
                        initPlanBreakdown();
                    }

                    if (TextUtils.isEmpty(halfYearDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, halfYearDeposit));
                    }
                }
            }
        });

        // Same steps as the month listener, for the year period with its code "4" and yearDeposit.
        checkForYear.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkForMonth.setChecked(false);
                    checkForQuarter.setChecked(false);
                    checkForHalfAYear.setChecked(false);

                    llYearType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);

                    tvRentPrice.setText(getString(R.string.symbol_yuan, payRentContent.getYear_rental()));

                    payRentType = PAY_TYPE_YEAR;
                    initPlanBreakdown();

                    if (payRentContent != null) {
                        initPlanBreakdown();
                    }

                    if (TextUtils.isEmpty(yearDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, yearDeposit));
                    }
                }
            }
        });
    }

    /**
     * Subtracts the selected coupon's money from the given total through NumberUtils.doubleMinus
     * and formats the result with "#.00" in US symbols, so the separator is always a dot. Example:
     * a total of 3000 with a 200 coupon, if doubleMinus yields 2800.0, gives "2800.00"; a result
     * under one, such as 0.5, prints as ".50" with no leading zero. The text is stored in
     * mTotalPrice and also shown.
     */
    private void refreshTotalPrice(double total) {
        double couponAmount = mSelectCoupons == null ? 0 : Double.valueOf(mSelectCoupons.getMoney());
        DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        mTotalPrice = String.valueOf(decimalFormat.format(NumberUtils.doubleMinus(total, couponAmount)));
        totalPrizeCard.setText(mTotalPrice);
    }

    /**
     * Builds the four lists, their adapters and non-scrolling layout managers once; all later
     * updates only change the list contents.
     */
    private void initRentType() {
        monthList = new ArrayList<>();
        quarterList = new ArrayList<>();
        halfList = new ArrayList<>();
        yearList = new ArrayList<>();

        monthAdapter = new RentTypeListAdapter(this, monthList);
        quarterAdapter = new RentTypeListAdapter(this, quarterList);
        halfAdapter = new RentTypeListAdapter(this, halfList);
        yearAdapter = new RentTypeListAdapter(this, yearList);

        CustomLinearLayoutManager monthManager = new CustomLinearLayoutManager(this);
        CustomLinearLayoutManager quarterManager = new CustomLinearLayoutManager(this);
        CustomLinearLayoutManager halfManager = new CustomLinearLayoutManager(this);
        CustomLinearLayoutManager yearManager = new CustomLinearLayoutManager(this);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off on each list's manager through CustomLinearLayoutManager, so the
        // detail lists do not scroll within the page.
        layoutManager.setScrollEnabled(false);
        monthManager.setScrollEnabled(false);
        quarterManager.setScrollEnabled(false);
        halfManager.setScrollEnabled(false);
        yearManager.setScrollEnabled(false);

        rcMonthRentDetails.setLayoutManager(monthManager);
        rcQuarterRentDetails.setLayoutManager(quarterManager);
        rcHalfRentDetails.setLayoutManager(halfManager);
        rcYearRentDetails.setLayoutManager(yearManager);

        rcMonthRentDetails.setAdapter(monthAdapter);
        rcQuarterRentDetails.setAdapter(quarterAdapter);
        rcHalfRentDetails.setAdapter(halfAdapter);
        rcYearRentDetails.setAdapter(yearAdapter);
    }

    /**
     * Tapping the total card is the submit action and runs zhifu.
     */
    private void initTotalCard() {
        totalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               zhifu();
            }
        });
    }
    //校验付款方式、开始时间和入住时长后提交
    private void zhifu() {

        // The pay type is re-read from the checkboxes only when the pay-type section is visible,
        // which is the first-rent case; on a renewal the section is GONE and payRentType keeps the
        // server's pay_type from initForm.
        if (payTypeRelative.getVisibility() == View.VISIBLE) {
            if (checkForQuarter.isChecked()) {
                payRentType = PAY_TYPE_QUARTER;
            } else if (checkForMonth.isChecked()) {
                payRentType = PAY_TYPE_MONTH;
            } else if (checkForHalfAYear.isChecked()) {
                payRentType = PAY_TYPE_HALF_A_YEAR;
            } else if (checkForYear.isChecked()) {
                payRentType = PAY_TYPE_YEAR;
            }

            // A null or blank code, which is possible only if no box is checked, stops the submit
            // with a toast.
            if (payRentType == null || payRentType.trim().length() <= 0) {
                MakeToast.create(PayRentActivity.this, R.string.toast_text_choose_pay_rent_type_plz);
                return;
            }
        }

        // Both the start date and the stay length must have moved off their "0" defaults before
        // anything is sent.
        if (order_type.equals("0") || str_date.equals("0")) {
            MakeToast.create(PayRentActivity.this, "请选择开始时间和入住时长");
        } else {
            String time;
            // The date is cut to its first ten characters, the length of a yyyy-MM-dd value, so a
            // server expire_start with a time part is sent as the date alone; a shorter text is
            // sent unchanged.
            if (str_date.length() >= 10) {
                time = str_date.substring(0, 10);

            } else {
                time = str_date;
            }


            Log.d("TAG", "上传的付款方式" + payRentType);
            Log.i("TAG", "上传的时间:" + str_date);
            Log.i("TAG", "租住时长:" + order_type);

            //如果是预定客户 完善管家信息

            if (isFirstPay) {
                // A first rent must have a selected agent, whose uid and nickname are sent; a
                // renewal sends empty strings for both. In either case the coupon id is null when
                // no coupon is selected.
                if (mSelectAgentType == null) {
                    MakeToast.create(PayRentActivity.this, "请选择管家信息");
                } else {
                    payRentPresenter.commitPayRent(payRentType, orderID, roomID,
                        mSelectCoupons != null ? mSelectCoupons.getId() : null, order_type, time, mSelectAgentType.getUid(), mSelectAgentType.getInner_nickname());
                }
            } else {
                payRentPresenter.commitPayRent(payRentType, orderID, roomID,
                        mSelectCoupons != null ? mSelectCoupons.getId() : null, order_type, time, "", "");
            }
        }

    }

    /**
     * The coupon card opens UseCouponsActivity with the usable coupons, the current total, the
     * use-coupons flag, the usable count and, if one is chosen, the current coupon id; the answer
     * returns through onActivityResult under REQUEST_USE_COUPONS.
     */
    private void initCoupons() {
        canUseCoupons = new ArrayList<>();
        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayRentActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);
                intent.putExtra("payAmount", mTotalPrice);
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);

                if (mSelectCoupons != null) {
                    intent.putExtra("couponsID", mSelectCoupons.getId());
                }

                startActivityForResult(intent, REQUEST_USE_COUPONS);
            }
        });
    }

    /**
     * These ButterKnife row clicks set only the period code and leave the checkboxes as they are;
     * the box state changes through onClick or the boxes themselves.
     */
    @OnClick(R.id.linear_pay_for_month_activity_pay_rent)
    public void onMonthClick() {
        payRentType = PAY_TYPE_MONTH;
    }

    @OnClick(R.id.linear_pay_for_quarter_activity_pay_rent)
    public void onQuarterClick() {
        payRentType = PAY_TYPE_QUARTER;
    }

    @OnClick(R.id.linear_pay_for_half_a_year_activity_pay_rent)
    public void onHalfYearClick() {
        payRentType = PAY_TYPE_HALF_A_YEAR;
    }

    @OnClick(R.id.linear_pay_for_year_activity_pay_rent)
    public void onYearClick() {
        payRentType = PAY_TYPE_YEAR;
    }

    //-------------------------CallManagerDialog.CallPhone--------------------

    @Override
    public void call(String phoneNumber) {
        // Stores the number for callWhenPermissionSuccess and requests CALL_PHONE under code 161,
        // the code that routes the answer to the @PermissionYes(161) and @PermissionNo(161)
        // methods below.
        mPhoneNumber = phoneNumber;

        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, final Rationale rationale) {
                        // If a rationale is due, AndPermission's own dialog explains the request
                        // before it is retried.
                        AndPermission.rationaleDialog(PayRentActivity.this, rationale).show();
                    }
                }).send();
    }

    /**
     * Runs after CALL_PHONE is granted; it closes the agent call dialog and dials mPhoneNumber
     * directly with ACTION_CALL rather than opening the dialer.
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();

        //直接拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // A denial by itself does nothing; only when the permission is denied permanently does a
        // dialog offer the system settings, under request code 176.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to AndPermission is what triggers the annotated 161 handlers;
        // without this line neither would run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //----------------------------------------------------------------------------------------------


    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit payRentInit) {
        // Fills the form from the init data. A first rent loads the four plans, the stay length,
        // the deposit and the agent list; a renewal shows the sales contact, the new expiry and
        // the server price lists for the server pay_type. Both then set titles, deposits, the
        // checked period, edit locks and the start date. The field payRentContent is set here
        // first because the check listeners read it.
        PayRentInitRes.PayRentInit.PayRentContent payRentContent = payRentInit.getMoney();
        this.payRentContent = payRentContent;

        // Only the exact string "1" marks a first rent; null or any other value takes the renewal
        // branch.
        isFirstPay = "1".equals(payRentInit.getIs_first_rent());

        if(isFirstPay){
            payTypeRelative.setVisibility(View.VISIBLE);
            rentPeriodCard.setVisibility(View.GONE);

            // The fields are named by period, not by server code: monthPlan is the bean from
            // pay_type2 and quarterPlan the bean from pay_type1.
            monthPlan =  payRentInit.getAllprice().getPay_type2();
            quarterPlan =  payRentInit.getAllprice().getPay_type1();
            halfYearPlan =  payRentInit.getAllprice().getPay_type3();
            yearPlan =  payRentInit.getAllprice().getPay_type4();

            // Each refreshTotalPrice in this block overwrites the previous total. The figure left
            // on screen comes from the initPlanBreakdown call further down, which uses the checked period
            // and the stay length.
            refreshTotalPrice(Double.parseDouble(monthPlan.getOrder_type1().getZong()));

            // All four lists are filled with their getOrder_type1 rows here whatever the stay
            // length; the initPlanBreakdown call below refills the checked period's list for the
            // actual stay length.
            monthList.clear();

            Pair<String, String> itemPair = new Pair<>(strs[0], monthPlan.getOrder_type1().getZujin());
            Pair<String, String> itemPair2 = new Pair<>(strs[1], monthPlan.getOrder_type1().getYajin());
            Pair<String, String> itemPair3 = new Pair<>(strs[2], monthPlan.getOrder_type1().getFuwu());
            Pair<String, String> itemPair4 = new Pair<>(strs[3], monthPlan.getOrder_type1().getDing());

            monthList.add(itemPair);
            monthList.add(itemPair2);
            monthList.add(itemPair3);
            monthList.add(itemPair4);
            monthAdapter.notifyDataSetChanged();


            refreshTotalPrice(Double.parseDouble(quarterPlan.getOrder_type1().getZong()));

            quarterList.clear();

            Pair<String, String> aitemPair = new Pair<>(strs[0], quarterPlan.getOrder_type1().getZujin());
            Pair<String, String> aitemPair2 = new Pair<>(strs[1], quarterPlan.getOrder_type1().getYajin());
            Pair<String, String> aitemPair3 = new Pair<>(strs[2], quarterPlan.getOrder_type1().getFuwu());
            Pair<String, String> aitemPair4 = new Pair<>(strs[3], quarterPlan.getOrder_type1().getDing());

            quarterList.add(aitemPair);
            quarterList.add(aitemPair2);
            quarterList.add(aitemPair3);
            quarterList.add(aitemPair4);

            quarterAdapter.notifyDataSetChanged();


            refreshTotalPrice(Double.parseDouble(halfYearPlan.getOrder_type1().getZong()));

            halfList.clear();

            Pair<String, String> bitemPair = new Pair<>(strs[0], halfYearPlan.getOrder_type1().getZujin());
            Pair<String, String> bitemPair2 = new Pair<>(strs[1], halfYearPlan.getOrder_type1().getYajin());
            Pair<String, String> bitemPair3 = new Pair<>(strs[2], halfYearPlan.getOrder_type1().getFuwu());
            Pair<String, String> bitemPair4 = new Pair<>(strs[3], halfYearPlan.getOrder_type1().getDing());


            halfList.add(bitemPair);
            halfList.add(bitemPair2);
            halfList.add(bitemPair3);
            halfList.add(bitemPair4);


            halfAdapter.notifyDataSetChanged();


            refreshTotalPrice(Double.parseDouble(yearPlan.getOrder_type1().getZong()));

            yearList.clear();

            Pair<String, String> citemPair = new Pair<>(strs[0], yearPlan.getOrder_type1().getZujin());
            Pair<String, String> citemPair2 = new Pair<>(strs[1], yearPlan.getOrder_type1().getYajin());
            Pair<String, String> citemPair3 = new Pair<>(strs[2], yearPlan.getOrder_type1().getFuwu());
            Pair<String, String> citemPair4 = new Pair<>(strs[3], yearPlan.getOrder_type1().getDing());

            yearList.add(citemPair);
            yearList.add(citemPair2);
            yearList.add(citemPair3);
            yearList.add(citemPair4);

            // This local shadows the field; the switch copies a recognised code into
            // this.order_type before initPlanBreakdown runs, so the breakdown already uses the
            // server's stay length.
            String order_type = payRentInit.getOrder_type();

            yearAdapter.notifyDataSetChanged();
            // A server-given stay length locks the duration picker and hides its arrow img_2.
            if (!(order_type == null || order_type.equals(""))) {
                isType = false;

                img_2.setVisibility(View.INVISIBLE);

                // A code other than "1", "2" or "3" leaves both the label and the field as they
                // were.
                switch (order_type) {
                    case "1":
                        tv_time.setText("一年(12个月)");
                        this.order_type = "1";
                        break;
                    case "2":
                        tv_time.setText("半年(6个月)");
                        this.order_type = "2";
                        break;
                    case "3":
                        tv_time.setText("其他(3个月)");
                        this.order_type = "3";
                        break;
                }

            }
            // On a first rent the deposit row starts with the monthly earnest, which matches the
            // month box checked by default.
            rlRentDeposit.setVisibility(View.VISIBLE);
            tvRentDeposit.setText(getString(R.string.symbol_yuan, payRentContent.getMonth_earnest()));

            initPlanBreakdown();

            agentListBeen = payRentInit.getAgentListBean();


            // An empty agent list creates no wheelPop, so the name card tap later shows the "no
            // agent" toast.
            if (agentListBeen.size() > 0) {


                List<String> showList = new ArrayList<>();

                for (int i = 0; i < agentListBeen.size(); i++) {
                    showList.add(agentListBeen.get(i).getInner_nickname() + "-" + agentListBeen.get(i).getMobile());
                    // An agent marked select "1" is fixed: its name and phone are shown, the
                    // picker tap is removed and its uid and nickname are copied into
                    // mSelectAgentType. If several are marked, the last one's values remain.
                    if ("1".equals(agentListBeen.get(i).getSelect())) {
                        nameCard.setContent(agentListBeen.get(i).getInner_nickname());
                        phoneCard.setContent(agentListBeen.get(i).getMobile());
                        nameCard.setChooseClickListener(null);

                        if (mSelectAgentType == null) {
                            mSelectAgentType = new PayRentInitRes.PayRentInit.AgentListBean();
                        }
                        mSelectAgentType.setUid(agentListBeen.get(i).getUid());
                        mSelectAgentType.setInner_nickname(agentListBeen.get(i).getInner_nickname());
                    }
                }

                // The display strings are built in the same order as agentListBeen, which lets
                // getCurrentItem index that list.
                wheelPop = new WheelPop(this, showList);
                wheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectMessage) {
                            if (mSelectAgentType == null) {
                                mSelectAgentType = new PayRentInitRes.PayRentInit.AgentListBean();
                            }
                            // The chosen list element itself replaces mSelectAgentType, so the
                            // object created just above is discarded on this path.
                            mSelectAgentType = agentListBeen.get(wheelPop.getCurrentItem());

                            nameCard.setContent(mSelectAgentType.getInner_nickname());
                            phoneCard.setContent(mSelectAgentType.getMobile());

                    }
                });
                wheelPop.setTitle("姓名-电话");
            }


        }else {
            // Renewal: the contact comes from the sales fields, the pay-type section is hidden and
            // the rent-period card shows new_expire instead.
            nameCard.setContent(payRentInit.getSales_name());
            phoneCard.setContent(payRentInit.getSales_phone());
            payTypeRelative.setVisibility(View.GONE);
            rentPeriodCard.setVisibility(View.VISIBLE);


            rentPeriodCard.setContent(payRentInit.getNew_expire());

            PayRentInitRes.PayRentInit.PayRentContent.PayRentType quarterType =
                    payRentContent.getQuarter_list();
            PayRentInitRes.PayRentInit.PayRentContent.PayRentType monthType =
                    payRentContent.getMonthly_list();
            PayRentInitRes.PayRentInit.PayRentContent.PayRentType halfYearType =
                    payRentContent.getSix_months_list();
            PayRentInitRes.PayRentInit.PayRentContent.PayRentType yearType =
                    payRentContent.getYear_rental_list();

            // Each renewal list shows the server's title/value pairs in server order, unlike the
            // fixed four rows used on a first rent.
            List<PriceType> monthPriceList = monthType.getPrice_list();
            monthList.clear();
            for (PriceType item : monthPriceList) {
                Pair<String, String> itemPair = new Pair<>(item.getTitle(), item.getVal());

                monthList.add(itemPair);
            }
            monthAdapter.notifyDataSetChanged();

            List<PriceType> quarterPriceList = quarterType.getPrice_list();
            quarterList.clear();
            for (PriceType item : quarterPriceList) {
                Pair<String, String> itemPair = new Pair<>(item.getTitle(), item.getVal());

                quarterList.add(itemPair);
            }
            quarterAdapter.notifyDataSetChanged();

            List<PriceType> halfYearPriceList = halfYearType.getPrice_list();
            halfList.clear();
            for (PriceType item : halfYearPriceList) {
                Pair<String, String> itemPair = new Pair<>(item.getTitle(), item.getVal());
                halfList.add(itemPair);
            }
            halfAdapter.notifyDataSetChanged();

            List<PriceType> yearPriceList = yearType.getPrice_list();
            yearList.clear();
            for (PriceType item : yearPriceList) {
                Pair<String, String> itemPair = new Pair<>(item.getTitle(), item.getVal());
                yearList.add(itemPair);
            }
            yearAdapter.notifyDataSetChanged();

            // On a renewal the period is the server's pay_type; a null value skips the whole
            // period display below.
            payRentType = payRentInit.getPay_type();
            if (payRentType != null) {
                if (PAY_TYPE_QUARTER.equals(payRentType)) {
                    llQuarterType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    // The total starts as the period's all_val and then passes through
                    // refreshTotalPrice, which subtracts any selected coupon and formats it to two
                    // decimals.
                    mTotalPrice = payRentContent.getQuarter_list().getAll_val();
                    String price = payRentContent.getQuarter_rental();
                    tvRentPrice.setText(getString(R.string.symbol_yuan, price));
                    refreshTotalPrice(Double.parseDouble(mTotalPrice));

                    if (TextUtils.isEmpty(quarterDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, quarterDeposit));
                    }

                } else if (PAY_TYPE_MONTH.equals(payRentType)) {
                    llMonthType.setVisibility(View.VISIBLE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    mTotalPrice = payRentContent.getMonthly_list().getAll_val();
                    String price = payRentContent.getMonthly();
                    tvRentPrice.setText(getString(R.string.symbol_yuan, price));
                    refreshTotalPrice(Double.parseDouble(mTotalPrice));

                    if (TextUtils.isEmpty(monthDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, monthDeposit));
                    }

                } else if (PAY_TYPE_HALF_A_YEAR.equals(payRentType)) {
                    llHalfYearType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    mTotalPrice = payRentContent.getSix_months_list().getAll_val();
                    String price = payRentContent.getSix_months();
                    tvRentPrice.setText(getString(R.string.symbol_yuan, price));
                    refreshTotalPrice(Double.parseDouble(mTotalPrice));

                    if (TextUtils.isEmpty(halfYearDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, halfYearDeposit));
                    }

                } else if (PAY_TYPE_YEAR.equals(payRentType)) {
                    llYearType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llQuarterType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);

                    mTotalPrice = payRentContent.getYear_rental_list().getAll_val();
                    String price = payRentContent.getYear_rental();
                    tvRentPrice.setText(getString(R.string.symbol_yuan, price));
                    refreshTotalPrice(Double.parseDouble(mTotalPrice));

                    if (TextUtils.isEmpty(yearDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, yearDeposit));
                    }

                } else {
                    // An unrecognised pay_type code is shown as the quarter period.
                    llQuarterType.setVisibility(View.VISIBLE);
                    llMonthType.setVisibility(View.GONE);
                    llHalfYearType.setVisibility(View.GONE);
                    llYearType.setVisibility(View.GONE);

                    mTotalPrice = payRentContent.getQuarter_list().getAll_val();
                    String price = payRentContent.getQuarter_rental();
                    tvRentPrice.setText(getString(R.string.symbol_yuan, price));
                    refreshTotalPrice(Double.parseDouble(mTotalPrice));

                    if (TextUtils.isEmpty(quarterDeposit)) {
                        rlRentDeposit.setVisibility(View.GONE);
                    } else {
                        rlRentDeposit.setVisibility(View.VISIBLE);
                        tvRentDeposit.setText(getString(R.string.symbol_yuan, quarterDeposit));
                    }
                }

                totalPrizeCard.setText(mTotalPrice);
            }
        }

        // From here on the steps apply to both first rents and renewals.
        String projectTitle = payRentContent.getProjects_title();
        tvModelName.setText(projectTitle);

        String roomNumber = payRentContent.getRoom_num();
        tvRoomName.setText(roomNumber);

        Log.d("TAG", "接收的付款方式" + payRentType);

        // The earnest values become the per-period deposits used by the check listeners;
        // quarterDeposit takes the plain earnest field.
        quarterDeposit = payRentContent.getEarnest();
        monthDeposit = payRentContent.getMonth_earnest();
        halfYearDeposit = payRentContent.getSix_earnest();
        yearDeposit = payRentContent.getYear_earnest();

        String type = payRentInit.getPay_type();
        String canupdate = payRentInit.getCanupdate();
        String expire_start = payRentInit.getExpire_start();
        String order_type = payRentInit.getOrder_type();

        // The server's pay_type checks the matching box; an empty or unknown code leaves the
        // current check unchanged.
        if (!(type == null || type.equals(""))) {
            switch (type) {
                case PAY_TYPE_QUARTER:
                    checkForQuarter.setChecked(true);
                    break;
                case PAY_TYPE_MONTH:
                    checkForMonth.setChecked(true);
                    break;
                case PAY_TYPE_HALF_A_YEAR:
                    checkForHalfAYear.setChecked(true);
                    break;
                case PAY_TYPE_YEAR:
                    checkForYear.setChecked(true);
                    break;
            }
        }
        // canupdate "0" freezes the period choice by disabling clicks on all four boxes.
        if (canupdate.equals("0")) {
            checkForMonth.setClickEnable(false);
            checkForQuarter.setClickEnable(false);
            checkForHalfAYear.setClickEnable(false);
            checkForYear.setClickEnable(false);
        }
        // A server start date is shown trimmed to ten characters, locks the date picker and hides
        // img_1, while str_date keeps the full text; zhifu trims it again on submit.
        if (!(expire_start == null || expire_start.equals(""))) {
            if (expire_start.length() >= 10) {
                String time = expire_start.substring(0, 10);
                tv_date.setText(time);
            } else {
                tv_date.setText(expire_start);
            }
            isTime = false;

            img_1.setVisibility(View.INVISIBLE);
            Log.i("TAG", "接收的时间:" + expire_start);
            str_date = expire_start;
        }
        // Applies the same stay-length lock and label as in the first-rent branch, so renewals get
        // it too.
        if (!(order_type == null || order_type.equals(""))) {
            isType = false;

            img_2.setVisibility(View.INVISIBLE);

            switch (order_type) {
                case "1":
                    tv_time.setText("一年(12个月)");
                    this.order_type = "1";
                    break;
                case "2":
                    tv_time.setText("半年(6个月)");
                    this.order_type = "2";
                    break;
                case "3":
                    tv_time.setText("其他(3个月)");
                    this.order_type = "3";
                    break;
            }

        }

    }
    /**
     * Shows the page after the first load and stops any running swipe indicator; later loads only
     * stop the indicator.
     */
    @Override
    public void closeLoading() {
        super.closeLoading();

        if (isFirstIn) {
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }

        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }

    }

    //上传成功之后
    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent data) {

        // Handles a committed order. It builds credentialsInfo and the price fields from the
        // answer, composes the contract url, and then either asks SubmitIDCardPresenter to check
        // with the argument "2" when qian is "1", or goes straight to offline or online payment.
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn( data.getO_sn());
        // The deposit stored for the offline screen is the value of the last money entry, whatever
        // its title.
        credentialsInfo.setDeposit( data.getMoney().get(data.getMoney().size() - 1).getVal());
        credentialsInfo.setOfflinepay( data.getOfflinepay());
        credentialsInfo.setBankname( data.getBankname());
        credentialsInfo.setOpenbank( data.getOpenbank());
        credentialsInfo.setZfbpic( data.getZfbpic());
        credentialsInfo.setWxpic( data.getWxpic());
        credentialsInfo.setYhpic( data.getYhpic());
        credentialsInfo.setBankcode( data.getBankcode());
        credentialsInfo.setNote( data.getNote());


        orderNumber = data.getO_sn();
        payType = data.getO_type();

        // Price entries are matched by their exact Chinese titles; entries with any other title
        // are ignored, and fields for titles that are absent keep their earlier values.
        List<PriceType> priceList = data.getMoney();
        for (PriceType item : priceList) {
            String title = item.getTitle();
            if (title.equals("租金")) {
                rent = item.getVal();
            } else if (title.equals("押金")) {
                deposit = item.getVal();
            } else if (title.equals("定金")) {
                earnest = item.getVal();
            } else if (title.equals("服务费")) {
                service = item.getVal();
            }else if(title.equals("共计")){
                total = item.getVal();
            }else if(title.equals("违约费")){
                weiYuePrize = item.getVal();
            }
        }

        PayRentRes.Contractdata contractdata = data.getContractdata();
        String osn = contractdata.getOsn();
        String qian = contractdata.getQian();
        upidcard = contractdata.getUpidcard();

        // The url joins the fixed base address with the order serial from contractdata, the cached
        // token and the fromsystem value 2.
        String token = AppCacheModel.getValue("token");
        String Base_url = "https://www.rental-app.example/";
        url = Base_url +"/xmapi.php?s=/Contract/created_zqhetong&order_sn=" + osn+"&access_token=" +token+"&fromsystem=2";
        Log.i("TAG","osn：" +osn);

        // qian "1" sends the flow through the ID check, whose result arrives in reqSuccess or
        // reqError; any other value skips contract signing here.
        if (qian.equals("1")) {
            submitIDCardPresenter.limitAreaNationality("2");
        } else {


            // offlinepay "1" shows the offline-payment dialog, created once and reused; its
            // confirm button reads the credentialsInfo field when clicked, so it always uses the
            // latest commit's data.
            if ("1".equals(credentialsInfo.getOfflinepay())) {
                        //上传凭证
                        if (offlineDialog == null) {
                            offlineDialog = new OfflineDialog(this);
                            offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(PayRentActivity.this, UploadCredentialsActivity.class)
                                            .putExtra("Reserve", credentialsInfo));
                                }
                            });
                        }
                        offlineDialog.show(credentialsInfo);
                    } else {
                        // Online payment: PayActivity receives the order number, type and every
                        // price field, and this screen finishes right after starting it.
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("orderNumber", orderNumber);
                        intent.putExtra("orderType", payType);
                        intent.putExtra("total", total);
                        intent.putExtra("rent", rent);
                        intent.putExtra("deposit", deposit);
                        intent.putExtra("earnest", earnest);
                        intent.putExtra("service", service);
                        intent.putExtra("weiyue", weiYuePrize);
                        startActivityForResult(intent, REQUEST_PAY);

                        //跳转到相应界面
                        finish();
                    }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only payRentPresenter is detached here.
        payRentPresenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    onBackPressed();
                    break;
                case REQUEST_USE_COUPONS:
                    if (data != null) {
                        // A missing useCoupons extra counts as true; a null selectCoupons clears
                        // the applied coupon through setCoupons.
                        mUseCoupons = data.getBooleanExtra("useCoupons", true);

                        Coupons coupons = data.getParcelableExtra("selectCoupons");
                        setCoupons(coupons);
                    }
                    break;
            }
        }
    }

    /**
     * Swaps the applied coupon, but only while the coupon section is visible; when it is hidden,
     * both the selection and the total stay as they are.
     */
    private void setCoupons(Coupons newCoupons) {
        if (couponsLinear.getVisibility() == View.VISIBLE) {
            // The old coupon's money goes back onto the total through doubleAdd before the new one
            // comes off through doubleMinus, so discounts never stack. Both results are written
            // with String.valueOf, not the two-decimal format used by refreshTotalPrice.
            if (mSelectCoupons != null) {

                double totalPrice = Double.valueOf(mTotalPrice);
                double couponsPrice = Double.valueOf(mSelectCoupons.getMoney());
                mTotalPrice = String.valueOf(NumberUtils.doubleAdd(totalPrice, couponsPrice));
                totalPrizeCard.setText(mTotalPrice);


            }

            mSelectCoupons = newCoupons;

            if (mSelectCoupons != null) {
                couponsCard.setContent(getString(R.string.text_cut_off_activity_use_coupons,
                        mSelectCoupons.getMoney()));

                double newCouponsPrice = Double.valueOf(newCoupons.getMoney());
                mTotalPrice = String.valueOf(NumberUtils.doubleMinus(Double.valueOf(mTotalPrice), newCouponsPrice));
                totalPrizeCard.setText(mTotalPrice);
            } else {
                // With no coupon, the card text is cleared and the total, already restored above,
                // stays undiscounted.
                couponsCard.setContent(null);
            }
        }
    }

    /**
     * Receives the coupon list, counts the coupons usable at the current total, toggles the coupon
     * and empty cards, and applies the preselected coupon.
     */
    @Override
    public void onUpdateData(@NonNull List<Coupons> data) {
        canUseCoupons.clear();
        canUseCoupons.addAll(data);


        Coupons newCoupons = null;
        // The first usable coupon in the list is preselected unless the user has turned coupons
        // off in UseCouponsActivity.

        canUseCount = 0;
        // A coupon counts when the total is not below its min_goods_amount, an equal value
        // included. Example: at a total of 2800, coupons with minimums 3000 and 1000 give
        // canUseCount 1, and the second coupon is preselected if mUseCoupons is true.
        for (Coupons coupons : data) {
            if (!(Double.valueOf(mTotalPrice)
                    < Double.valueOf(coupons.getMin_goods_amount()))) {
                canUseCount++;
                if (mUseCoupons && newCoupons == null) {
                    newCoupons = coupons;
                }
            }

        }

        // The coupon section is shown only when at least one coupon is usable; setCoupons below
        // acts only while this section is visible.
        couponsLinear.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
        couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);

        setCoupons(newCoupons);

    }


    // 背景的亮度
    protected void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the given activity's window alpha and adds FLAG_DIM_BEHIND, then writes the changed
        // attributes back to the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Maps each of the four period rows to checking its box, which runs that box's listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_pay_for_month_activity_pay_rent:
                checkForMonth.setChecked(true);
                break;
            case R.id.linear_pay_for_quarter_activity_pay_rent:
                checkForQuarter.setChecked(true);
                break;
            case R.id.linear_pay_for_half_a_year_activity_pay_rent:
                checkForHalfAYear.setChecked(true);
                break;
            case R.id.linear_pay_for_year_activity_pay_rent:
                checkForYear.setChecked(true);
                break;
        }
    }


    /**
     * Called after the ID check succeeds: with upidcard "1" it first asks for confirmation and
     * then opens IndefyActivity with the contract url and order details; otherwise it goes
     * straight to the contract page.
     */
    @Override
    public void reqSuccess() {

        if (upidcard.equals("1")) {

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(R.layout.wanshan)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(PayRentActivity.this, IndefyActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("orderType", payType);
                            intent.putExtra("total", total);
                            intent.putExtra("rent", rent);
                            intent.putExtra("deposit", deposit);
                            intent.putExtra("earnest", earnest);
                            intent.putExtra("service", service);
                            intent.putExtra("weiyue", weiYuePrize);
                            intent.putExtra("credentialsInfo", credentialsInfo);
                            startActivity(intent);
                            //跳转到相应界面
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel only closes the dialog, and the user stays on this screen.
                            return;
                        }
                    })
                    .show();
            // The buttons can be styled only after show(), since AlertDialog creates them at that
            // point.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        } else {
            // 跳转到合同界面
            HtmlActivity2.Start(PayRentActivity.this, url,orderNumber, payType, total, rent, deposit, earnest, service, weiYuePrize,credentialsInfo);

            // After HtmlActivity2 is started with the same url and order details, this screen
            // closes.
            finish();
        }
    }

    /**
     * Error code "405" opens IndefyActivity with IntentType "1"; any other code shows the server
     * message in a one-button dialog.
     */
    @Override
    public void reqError(String code, String errorMsg) {
        if ("405".equals(code)) {

            Intent intent = new Intent(this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        } else {
            NoticeDialog.showOneBtnDialog(this, errorMsg);
        }
    }

    /**
     * LinearLayoutManager whose vertical scrolling can be switched off; initRentType turns it off
     * for all four detail lists.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    /**
     * Last picked start moment in milliseconds; it is stored when a date is set, and the formatted
     * date goes into start_time and str_date.
     */
    private long startTime = 0;



    /**
     * Formats the picked moment as yyyy-MM-dd and writes it to both tv_date and str_date, the
     * value zhifu submits.
     */
    private OnDateSetListener onStartDateSetListener = new OnDateSetListener() {

        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

            startTime = millseconds;
            start_time = getDateToString(startTime);
            tv_date.setText(start_time);
            str_date = start_time;
        }
    };

    /**
     * isTime and isType gate the date and stay-length pickers; initForm sets them false when the
     * server fixes those values.
     */
    private  boolean isTime = true;
    private boolean isType = true;
    /**
     * The yyyy-MM-dd pattern gives ten characters, matching the ten-character trim applied in
     * zhifu and initForm.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Builds the start-date picker only on first use and reuses it afterwards; it opens at the
     * current time, and its result goes to onStartDateSetListener.
     */
    private void setStartTimePickerDialog() {
        if (startTimePickerDialog == null) {

            startTimePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(onStartDateSetListener)
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - (long) 6307200 * 1000000)
                    .setMaxMillseconds(System.currentTimeMillis() + (long) 6307200 * 1000000)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setType(Type.ALL)
                    .setTitleStringId("开始时间")
                    .setThemeColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_level_four))
                    .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextSize(12)
                    .build();

        }
    }
    /**
     * Formats a millisecond time with sf in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    private  String start_time;
    private String new_monye;
    /**
     * Agent to send with a first-rent submit; it is set from a select "1" entry in initForm or
     * from the wheelPop choice, and zhifu refuses a first rent while it is null.
     */
    private PayRentInitRes.PayRentInit.AgentListBean mSelectAgentType;
    /**
     * Set in initForm from is_first_rent; zhifu uses it to decide whether agent details are
     * required and sent.
     */
    private boolean isFirstPay;

    private double all_money_1;
    private double all_money_2;
    private double all_money_3;
    private double all_money_4;
    private double double_money_1;
    private double double_money_2;
    private double double_money_3;
    private double double_money_4;
    private String money_1;
    private String money_2;
    private String money_3;
    private String money_4;
    private Map<String, String> mBankMap;




}
