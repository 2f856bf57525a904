/*
 * Runs a top-up screen where the user picks one of five preset amounts or types another amount,
 * sees which coupons that amount earns, and confirms to create an order. onCreate binds the views,
 * builds the presenter and asks it for coupon tiers. The presenter answers through initCoupons,
 * which fills the sorted tier list and the preset amounts and then sets up the amount buttons. The
 * text watcher on the amount field is the hub: preset clicks only write into the field, and the
 * watcher normalizes the text, highlights the matching button and refills the coupon list the
 * adapter shows. Confirming validates the text and asks the presenter for an order, and
 * createOrderSuccess then opens PayActivity with the order number and amount.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.manager.CustomLinearLayoutManager;
import com.lannovia.hippocommune_android.model.api.bean.coupons.SendCoupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCoupons;
import com.lannovia.hippocommune_android.presenter.imp.TopUpPresenter;
import com.lannovia.hippocommune_android.ui.ITopUpView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 充值
 */
public class TopUpActivity extends LoadingActivity implements ITopUpView {

    @BindView(R.id.top_layout_activity_top_up)
    TopLayout topLayout;
    @BindView(R.id.text_amount_1)
    TextView firstAmountText;
    @BindView(R.id.text_amount_2)
    TextView secondAmountText;
    @BindView(R.id.text_amount_3)
    TextView thirdAmountText;
    @BindView(R.id.text_amount_4)
    TextView forthAmountText;
    @BindView(R.id.text_amount_5)
    TextView fifthAmountText;
    @BindView(R.id.text_amount_6)
    TextView sixthAmountText;

    @BindView(R.id.text_title_coupons_list)
    TextView couponsText;
    @BindView(R.id.recycler_coupons)
    RecyclerView couponsRecycler;

    @BindView(R.id.edit_amount)
    EditText amountEdit;
    @BindView(R.id.text_confirm)
    TextView confirmText;

    /**
     * Id of the highlighted amount button, or -1 before any is highlighted;
     * changeFixedAmountButtonStatus uses it to restore the previous button.
     */
    private int currentItemID = -1;

    /**
     * Preset amounts in ascending order; initAmountButtons sets up the buttons only when this
     * holds exactly five.
     */
    private List<Double> fixedAmountList;
    /**
     * Maps each preset amount to its button, so typed text such as 100 or 100.0 (both parse to
     * 100.0) highlights that button.
     */
    private Map<Double, TextView> fixedAmountMap = new HashMap<>();

    private CouponsAdapter mAdapter;
    /**
     * Coupons granted by the tier that matches the current amount; the adapter reads this list
     * directly.
     */
    private List<SendCoupons> mSendCouponsList;

    /**
     * Coupon tiers kept sorted ascending by min_amount, which the watcher relies on when it scans
     * from the end.
     */
    private List<TopUpCoupons> couponsList = new ArrayList<>();

    private Comparator<TopUpCoupons> comparator;


    private TopUpPresenter presenter;
    private String orderID;

    /**
     * Set just before the watcher writes normalized text back, so the nested callback for that
     * write skips the work and only moves the cursor.
     */
    private boolean notWatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ButterKnife.bind(this);
        presenter = new TopUpPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        initTopLayout();
        initEdit();
        initCouponsRecycler();
    }

    /**
     * The text watcher uses couponsList and fixedAmountMap, which stay empty until initCoupons has
     * run.
     */
    private void initData() {
        mSendCouponsList = new ArrayList<>();

        presenter.getTopUpCoupons();

        // Orders tiers by min_amount parsed as a double, so 50 sorts before 100 instead of after
        // it as text would.
        comparator = new Comparator<TopUpCoupons>() {
            @Override
            public int compare(TopUpCoupons o1, TopUpCoupons o2) {
                return Double.valueOf(o1.getMin_amount()).compareTo(Double.valueOf(o2.getMin_amount()));
            }
        };
    }

    /**
     * 其他金额输入框的监听
     */
    private void initEdit() {
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The write made by this watcher arrives here as a nested call; it clears the
                // flag, puts the cursor at the end, and leaves the button and coupon state from
                // the outer call in place.
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                    return;
                }
                String amount = s.toString();
                // Empty or unparsable text counts as 0, so only tiers with a min_amount of 0 or
                // less grant coupons.
                double value = 0;
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        value = Double.valueOf(amount);
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    // A typed value equal to a preset highlights that preset; any other value
                    // highlights the sixth button.
                    if (fixedAmountMap.keySet().contains(value)) {
                        changeFixedAmountButtonStatus(fixedAmountMap.get(value));
                    } else {
                        changeFixedAmountButtonStatus(sixthAmountText);
                    }
                    if (amount.contains(".")) {
                        // Strips leading zeros only while the dot stays past index 1, so 007.456
                        // becomes 7.456 but 0.5 keeps its zero.
                        while (amount.indexOf(".") > 1 && amount.startsWith("0")) {
                            amount = amount.substring(1);
                        }
                        int index = amount.indexOf(".");
                        String decimal = amount.substring(index + 1);
                        // Cuts the fraction to two digits: 7.456 has three, so one character is
                        // dropped from the end, giving 7.45.
                        if (decimal.length() > 2) {
                            amount = amount.substring(0, amount.length() - (decimal.length() - 2));
                        }
                    } else {
                        // Keeps a lone 0 but turns 007 into 7.
                        while (amount.length() > 1 && amount.startsWith("0")) {
                            amount = amount.substring(1);
                        }
                    }
                    // The text is written back only when normalizing changed it, and the flag is
                    // set just for that write.
                    if (!amount.equals(s.toString())) {
                        notWatch = true;
                        amountEdit.setText(amount);
                    }
                } else {
                    changeFixedAmountButtonStatus(sixthAmountText);
                }
                mSendCouponsList.clear();
                // Walks the sorted tiers from the highest down and takes the coupons of the first
                // tier whose min_amount the value reaches; with tiers at 100 and 500, a value of
                // 300 takes the 100 tier. The value used is the one parsed before normalizing, so
                // 7.456 is compared rather than 7.45.
                for (int i = couponsList.size() - 1; i >= 0; i--) {
                    TopUpCoupons item = couponsList.get(i);
                    if (value >= Double.valueOf(item.getMin_amount())) {
                        mSendCouponsList.addAll(item.getType_datas());
                        break;
                    }
                }
                // Refreshes the whole list, since its contents were replaced in place.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 赠送优惠券列表的初始化
     */
    private void initCouponsRecycler() {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(TopUpActivity.this, LinearLayoutManager.VERTICAL, false);
        couponsRecycler.setLayoutManager(manager);
        mAdapter = new CouponsAdapter();
        couponsRecycler.setAdapter(mAdapter);
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * 处理固定金额点击切换状态
     */
    private void initAmountButtons() {
        // Preset buttons copy the part of their label before the first space into the field, and
        // the sixth button writes 0. Either way the field's watcher then does the highlighting and
        // the coupon update.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.text_amount_6) {
                    String text = ((TextView) v).getText().toString();
                    amountEdit.setText(text.split(" ")[0]);
                } else {
                    amountEdit.setText("0");
                }
            }
        };
        // Without exactly five presets the method returns before any label or click listener is
        // set, so the buttons stay inert.
        if (fixedAmountList == null || fixedAmountList.size() != 5) {
            return;
        }
        // Labels show only the integer part of each amount, so 100.5 appears as 100.
        firstAmountText.setText(
                getString(R.string.text_currency_activity_top_up, fixedAmountList.get(0).intValue()));
        secondAmountText.setText(
                getString(R.string.text_currency_activity_top_up, fixedAmountList.get(1).intValue()));
        thirdAmountText.setText(
                getString(R.string.text_currency_activity_top_up, fixedAmountList.get(2).intValue()));
        forthAmountText.setText(
                getString(R.string.text_currency_activity_top_up, fixedAmountList.get(3).intValue()));
        fifthAmountText.setText(
                getString(R.string.text_currency_activity_top_up, fixedAmountList.get(4).intValue()));
        firstAmountText.setOnClickListener(listener);
        secondAmountText.setOnClickListener(listener);
        thirdAmountText.setOnClickListener(listener);
        forthAmountText.setOnClickListener(listener);
        fifthAmountText.setOnClickListener(listener);
        sixthAmountText.setOnClickListener(listener);
        // The click fills the field with the first preset and runs the watcher, which updates the
        // coupons. The map is still empty at that point, so the watcher highlights the sixth
        // button, and the next line moves the highlight back to the first.
        firstAmountText.callOnClick();
        changeFixedAmountButtonStatus(firstAmountText);
        // The map is filled after the click so that later typing matches the presets; a duplicate
        // amount keeps only the later button.
        fixedAmountMap.put(fixedAmountList.get(0), firstAmountText);
        fixedAmountMap.put(fixedAmountList.get(1), secondAmountText);
        fixedAmountMap.put(fixedAmountList.get(2), thirdAmountText);
        fixedAmountMap.put(fixedAmountList.get(3), forthAmountText);
        fixedAmountMap.put(fixedAmountList.get(4), fifthAmountText);
    }

    /**
     * 处理固定金额切换的状态切换
     */
    private void changeFixedAmountButtonStatus(TextView currentView) {
        // Does nothing when the button is already highlighted. Otherwise it highlights the new
        // button and, if another was highlighted before, looks that one up by id and restores its
        // plain style.
        if (currentItemID != currentView.getId()) {
            currentView.setBackgroundResource(R.drawable.shape_corner_border_color_primary);
            currentView.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (currentItemID != -1) {
                TextView previousView = (TextView) findViewById(currentItemID);
                previousView.setBackgroundResource(R.drawable.shape_corner_border_text_light);
                previousView.setTextColor(getResources().getColor(R.color.textPrimary));
            }
            currentItemID = currentView.getId();
        }
    }

    /**
     * 马上充值
     */
    @OnClick(R.id.text_confirm)
    public void onConfirmClick() {
        String amount = amountEdit.getText().toString();
        // Checks in order for empty text, text rejected by TextVerification.isNumeric, and a value
        // of zero or less. Only text that passes all three reaches the presenter, passed as the
        // typed string.
        if (TextUtils.isEmpty(amount)) {
            MakeToast.create(this, R.string.text_hint_input_other_amount);
        } else if (!TextVerification.isNumeric(amount)) {
            MakeToast.create(this, R.string.toast_number_illegal);
        } else if (Double.valueOf(amount) <= 0) {
            MakeToast.create(this, R.string.toast_number_illegal);
        } else {
            presenter.createOrder(amount);
        }
    }

    /**
     * Called by the presenter with the coupon tiers and the preset amounts as strings. The tiers
     * replace the current list and are sorted. The presets are parsed, appended to
     * fixedAmountList, sorted ascending once all are in, and then handed to initAmountButtons.
     */
    @Override
    public void initCoupons(@Nullable List<TopUpCoupons> dataList, @NonNull List<String> fixedAmount) {
        // The null checks only create lists that are missing; existing entries in fixedAmountList
        // are kept and the new presets are appended.
        if (fixedAmountList == null) {
            fixedAmountList = new ArrayList<>();
        }
        if (fixedAmountMap == null) {
            fixedAmountMap = new HashMap<>();
        }
        if (couponsList == null) {
            couponsList = new ArrayList<>();
        }
        couponsList.clear();
        // A null list only hides the coupon title; the fixed amounts are still parsed.
        if (dataList == null) {
            couponsText.setVisibility(View.GONE);
        } else {
            couponsText.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
            couponsList.addAll(dataList);
            Collections.sort(couponsList, comparator);
        }

            // A string that Double.valueOf can't parse ends the stream through the empty error
            // callback, so the completion step never runs and the buttons are not set up.
            Observable.from(fixedAmount)
                    .map(new Func1<String, Double>() {
                        @Override
                        public Double call(String s) {
                            return Double.valueOf(s);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Double>() {
                        @Override
                        public void call(Double fixedAmount) {
                            fixedAmountList.add(fixedAmount);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            // Sorting ascending puts the smallest preset on the first button,
                            // which initAmountButtons then selects.
                            Collections.sort(fixedAmountList);
                            initAmountButtons();
                        }
                    });
    }

    /**
     * The order id is kept in a field because skipPayActivity reads it from there, not from a
     * parameter.
     */
    @Override
    public void createOrderSuccess(@NonNull String orderID, @NonNull String amount) {
        this.orderID = orderID;
        skipPayActivity(amount);
    }

    private void skipPayActivity(@NonNull String amount) {
        Intent intent = new Intent(TopUpActivity.this, PayActivity.class);
        // The extras tell PayActivity this is a top-up and carry the order number, a fixed order
        // type and the amount as typed.
        intent.putExtra("isTopUp", true);
        intent.putExtra("orderNumber", orderID);
        intent.putExtra("orderType", "8");
        intent.putExtra("total", amount);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    /**
     * Shows one row per coupon in mSendCouponsList, a list shared with the watcher, which replaces
     * its contents and then calls notifyDataSetChanged.
     */
    class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TopUpActivity.this).inflate(R.layout.item_top_up_coupons, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            SendCoupons object = mSendCouponsList.get(position);
            // The count goes through getSpannable for colouring; the money and type name are set
            // as returned.
            holder.countText.setText(getSpannable(object.getBonus_count()));
            holder.amountText.setText(object.getTotal_money());
            holder.typeText.setText(object.getType_name());
        }

        /**
         * Formats the count into the text_coupons_amount string, colouring characters 0 to 1 and 3
         * to 5 with the text colour and character 2 with the primary colour. The formatted message
         * must be at least six characters long, or setSpan throws.
         */
        private SpannableStringBuilder getSpannable(String count) {
            int textPrimary = getResources().getColor(R.color.textPrimary);
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            String rentMessage = getString(R.string.text_coupons_amount, count);
            SpannableStringBuilder builder = new SpannableStringBuilder(rentMessage);
            ForegroundColorSpan span;
            span = new ForegroundColorSpan(textPrimary);
            builder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span = new ForegroundColorSpan(colorPrimary);
            builder.setSpan(span, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span = new ForegroundColorSpan(textPrimary);
            builder.setSpan(span, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        @Override
        public int getItemCount() {
            return mSendCouponsList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_coupons_count)
            TextView countText;
            @BindView(R.id.text_coupons_amount)
            TextView amountText;
            @BindView(R.id.text_coupons_type)
            TextView typeText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three text fields from the row view.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
