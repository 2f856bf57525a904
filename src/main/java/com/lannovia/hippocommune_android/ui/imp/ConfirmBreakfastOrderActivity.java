/*
 * Confirms a breakfast order before payment. It reads the chosen goods, totals and project ID from
 * the launching Intent. It builds one title row per category and one row per item in a
 * LinearLayout, and meanwhile assembles a JSON array of category ids with item ids and counts. It
 * asks the presenter for fetch addresses, fetch times and coupons; the callback builds wheel
 * pickers keyed by fetch type and applies a default coupon to the shown total and cut-off. The
 * settlement button checks address, type and time, then calls the presenter's createOrder; success
 * opens the payment screen, and an OK result from it finishes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTime;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.FetchAddressPop;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for BreakfastOrderPresenter, which reports back through onGetInitDataSuccess
 * and onCommitOrderSuccess.
 */
public class ConfirmBreakfastOrderActivity extends LoadingActivity implements IBreakfastOrderView {

    private static final String TAG = "ConfirmBreakfastOrder";
    /**
     * Horizontal padding in dp, converted to pixels with DisplayUtils.dip2px for each generated
     * row.
     */
    private static final int SCREEN_PADDING_DP = 15;
    private static final int BREAKFAST_MESSAGE_INTERVAL_DP = 10;
    /**
     * Text sizes passed to setTextSize for the category titles and the item rows built in
     * initOrderMessage.
     */
    private static final int BREAKFAST_MESSAGE_TITLE_TEXT_SIZE = 11;
    private static final int BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE = 13;
    /**
     * Request codes that onActivityResult uses to tell the coupon, message and payment results
     * apart.
     */
    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;
    private static final int REQUEST_PAY = 0;
    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.total_card)
    TotalCardView totalCard;
    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;
    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;
    //联系人
    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    //电话号码
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;
    //配送地址
    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    //取餐方式
    @BindView(R.id.card_fetch_type)
    SimpleTextCard fetchTypeCard;
    //取餐时间
    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;
    @BindView(R.id.card_message_activity_confirm_breakfast)
    SimpleTextCard messageCard;
    //优惠券
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;
    @BindView(R.id.linear_breakfast_message)
    LinearLayout linearBreakfastMessage;
    /**
     * Categories with their goods, from the Intent extra "data"; initOrderMessage walks it to
     * build both the rows and orderJson.
     */
    private List<GoodsBean> mConfirmList;
    private BreakfastOrderPresenter presenter;
    private WheelPop typePop;
    /**
     * Maps each fetch type title to its own time picker; onGetInitDataSuccess replaces the whole
     * map on each call.
     */
    private Map<String, WheelPop> timePopMap = new HashMap<>();
    private FetchAddressPop addressPop;
    /**
     * Current fetch type, time and address; the settlement click refuses to order while any of
     * them is empty or null.
     */
    private String selectFetchType;
    private String selectFetchTime;
    private FetchAddress selectFetchAddress;
    private String mProjectID;
    /**
     * Payable total and discount as shown; setCoupons moves a coupon's money between them whenever
     * the selection changes.
     */
    private double mTotalPrice;
    private double mCutOff;
    /**
     * JSON text of categories and item counts built in initOrderMessage and sent unchanged with
     * createOrder.
     */
    private String orderJson;
    //The coupons that can be used
    private ArrayList<Coupons> canUseCoupons;
    //Number of usable coupons
    private int canUseCount;
    //Whether to use coupons
    private boolean mUseCoupons = true;
    //Currently selected coupon
    private Coupons mSelectCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_breakfast);
        // Binding must come before initView, since every init step writes to the bound cards.
        ButterKnife.bind(this);

        // The presenter must exist before initView, which ends by calling getInitData on it.
        presenter = new BreakfastOrderPresenter(this);

        initView();
    }


    /**
     * Initialize the data
     */
    private void initView() {
        // Order matters: initTotalCard sets mProjectID for getInitData, initIntentData fills the
        // list that initOrderMessage reads, and initCoupons creates canUseCoupons before the data
        // callback fills it.
        initIntentData();
        initTotalCard();
        initTopLayout();
        initCard();
        initOrderMessage();
        initCoupons();
        presenter.getInitData(mProjectID);
    }

    private void initIntentData() {
        mConfirmList = getIntent().getParcelableArrayListExtra("data");
        if (mConfirmList == null || mConfirmList.size() <= 0) {
            // A missing or empty list is only logged at verbose level here.
            MakeLog.create(Log.VERBOSE, TAG, "initIntentData", "intent data", "data of filed data in getIntent() is empty");
        }
    }

    /**
     * Initialize order expense view
     */
    private void initTotalCard() {
        Intent intent = getIntent();
        // Each extra falls back to 0 or null when the caller did not supply it.
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff", 0);
        mProjectID = intent.getStringExtra("projectID");
        // Shows a minus sign only for a positive discount: 3.5 becomes "-3.5", while 0 becomes
        // "0.0".
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-") + String.valueOf(mCutOff));

        totalCard.setTotal(mTotalPrice);
        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (address, then fetch type, then fetch time), and
                // each failure shows its own toast and stops.
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.hint_address_is_empty);
                } else {
                    String contactName = cardContactPerson.getContentText();
                    String contactPhone = cardContactPhone.getContentText();
                    if (TextUtils.isEmpty(selectFetchType)) {
                        MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.fetch_breakfast_type_is_empty);
                        return;
                    }

                    if (TextUtils.isEmpty(selectFetchTime)) {
                        MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.fetch_breakfast_time_is_empty);
                        return;
                    }
                    String message = messageCard.getContentText();
                    if (PandaApp.isDev()) Log.e(TAG, "message is: " + message);
                    String couponsID = mSelectCoupons == null ? null : mSelectCoupons.getId();
                    double couponsPrice = mSelectCoupons == null ? 0
                            : Double.valueOf(mSelectCoupons.getMoney());
                    // The total is the card's value, which already has the coupon subtracted. The
                    // cut-off sent removes the coupon money that setCoupons added to it: a card
                    // cut-off of 8 with a 3 coupon is sent as 5.0.
                    presenter.createOrder(selectFetchAddress.getProjects_id(),
                            selectFetchAddress.getRooms_id(), contactName,
                            contactPhone, selectFetchTime, totalCard.getTotal(),
                            String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(), couponsPrice)), orderJson, selectFetchType, couponsID, message);
                }
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * Initialize the intermediate view
     */
    private void initCard() {
        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message editor with the current text prefilled; the reply comes back
                // under REQUEST_LEAVE_MESSAGE.
                Intent intent = new Intent(ConfirmBreakfastOrderActivity.this, LeaveMessageActivity.class);
                String message = messageCard.getContentText();
                if (!TextUtils.isEmpty(message)) {
                    intent.putExtra("message", message);
                }
                startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
            }
        });
        fetchTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the picker by the type card's hint, which holds the chosen type;
                // nothing opens before the data arrives or when that type has no picker.
                WheelPop timePop = timePopMap.get(fetchTypeCard.getHint());
                if (timePop != null) {
                    timePop.showPicker();
                }
            }
        });
        fetchTypeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typePop and addressPop stay null until onGetInitDataSuccess builds them, so
                // early taps do nothing.
                if (typePop != null) {
                    typePop.showPicker();
                }
            }
        });
        fetchAddressCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPop != null) {
                    addressPop.showPicker();
                }
            }
        });
    }

    /**
     * Initialize ordering message
     */
    private void initOrderMessage() {
        int size = mConfirmList.size();
        double originTotal = 0;
        JSONArray jsonArray = new JSONArray();
        // For each category, adds a title row, then one row per item, then a divider line except
        // after the last category.
        for (int i = 0; i < size; i++) {
            GoodsBean goodsBean = mConfirmList.get(i);
            String title = goodsBean.getCategory().getTitle();

            PFRegularTextView breakfast = new PFRegularTextView(this);
            breakfast.setText(title);
            breakfast.setTextColor(getResources().getColor(R.color.textDark));
            breakfast.setTextSize(BREAKFAST_MESSAGE_TITLE_TEXT_SIZE);
            breakfast.setIncludeFontPadding(false);
            breakfast.setLineSpacing(0, 0);
            LinearLayout.LayoutParams breakfastParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int interval = (int) DisplayUtils.dip2px(this, BREAKFAST_MESSAGE_INTERVAL_DP);
            breakfastParams.topMargin = interval;
            int padding = (int) DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
            breakfast.setLayoutParams(breakfastParams);
            breakfast.setPadding(padding, 0, padding, 0);
            linearBreakfastMessage.addView(breakfast);
            List<Goods> goodsList = goodsBean.getDataList();
            int goodsSize = goodsList.size();
            JSONObject cateObject = new JSONObject();
            JSONArray goodsArray = new JSONArray();
            try {
                // goodsArray is attached before it is filled; the JSONObject keeps that same
                // array, so the items put later appear in orderJson.
                cateObject.put("cateid", goodsBean.getCategory().getId());
                cateObject.put("params", goodsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(cateObject);
            for (int j = 0; j < goodsSize; j++) {
                Goods goods = goodsList.get(j);
                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.topMargin = interval;
                // Only the last item of a category gets a bottom margin, leaving space before the
                // divider.
                if (j == goodsSize - 1) {
                    linearLayoutParams.bottomMargin = interval;
                } else {
                    linearLayoutParams.bottomMargin = 0;
                }

                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearLayoutParams);
                // The three columns split the weight sum of 6 as 4 for the name, 1 for the count
                // and 1 for the promote price.
                linearLayout.setWeightSum(6);
                linearLayout.setPadding(padding, 0, padding, 0);
                //The item message layout of goods
                String itemTitle = goods.getGood_name();
                int amount = goods.getAmount();

                PFRegularTextView contentText = new PFRegularTextView(this);
                contentText.setText(title);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 4f);
                contentText.setLayoutParams(contentParams);
                contentText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                contentText.setTextColor(getResources().getColor(R.color.textPrimary));
                contentText.setText(itemTitle);
                contentText.setLineSpacing(0, 0);
                contentText.setMaxLines(1);
                contentText.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(contentText);

                PFRegularTextView amountText = new PFRegularTextView(this);
                amountText.setText(title);
                LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                amountText.setLayoutParams(amountParams);
                amountText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                amountText.setTextColor(getResources().getColor(R.color.textPrimary));
                amountText.setText(getString(R.string.symbol_amount, amount));
                amountText.setLineSpacing(0, 0);
                linearLayout.addView(amountText);

                PFRegularTextView priceText = new PFRegularTextView(this);
                priceText.setText(title);
                priceText.setTextColor(getResources().getColor(R.color.textPrimary));
                priceText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                priceText.setText(goods.getPromote_price());
                priceText.setLineSpacing(0, 0);
                LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                priceText.setLayoutParams(priceParams);
                linearLayout.addView(priceText);
                linearBreakfastMessage.addView(linearLayout);

                JSONObject goodsObject = new JSONObject();
                try {
                    goodsObject.put("id", goods.getId());
                    goodsObject.put("number", goods.getAmount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goodsArray.put(goodsObject);
                // The original cost uses good_price, not the promote price shown in the row: a
                // price of "4.5" with amount 2 adds 9.0.
                originTotal = NumberUtils.doubleAdd(originTotal, Double.valueOf(goods.getGood_price()) * goods.getAmount());
            }
            if (i != size - 1) {
                View dividerLine = new View(this);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                dividerLine.setLayoutParams(dividerParams);
                dividerLine.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                linearBreakfastMessage.addView(dividerLine);
            }
        }

        orderJson = jsonArray.toString();
        // Shows the pre-discount sum of all items in the cost card.
        cardCostAmount.setContent(String.valueOf(originTotal));

        UserInfo userInfo = UserInfoModel.getUserInfo();
        String realName = userInfo.getRealname();
        String nickName = userInfo.getNickname();
        String phone = userInfo.getMobile();
        // The real name is preferred, and the nickname is used when it is empty.
        cardContactPerson.setContent(TextUtils.isEmpty(realName)
                ? nickName : realName);
        cardContactPhone.setContent(phone);
    }

    /**
     * Initialize preferential vouchers
     */
    private void initCoupons() {
        // Created once here so the coupon click and the data callback share the same list.
        canUseCoupons = new ArrayList<>();
        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmBreakfastOrderActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);
                // payAmount adds back the selected coupon's money, giving the coupon screen the
                // pre-coupon price: a total of 17 after a 3 coupon is sent as "20.0".
                double couponsMoney = mSelectCoupons == null ? 0
                        : Double.valueOf(mSelectCoupons.getMoney());
                intent.putExtra("payAmount",
                        String.valueOf(NumberUtils.doubleAdd(mTotalPrice, couponsMoney)));
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);
                if (mSelectCoupons != null) {
                    intent.putExtra("couponsID", mSelectCoupons.getId());
                }
                startActivityForResult(intent, REQUEST_USE_COUPONS);
            }
        });
    }

    @Override
    public void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                                     @NonNull List<BreakfastFetchTime> fetchList, List<Coupons> couponsList) {
        // A fresh map each call, so pickers from an earlier response are dropped.
        timePopMap = new HashMap<>();
        // With no fetch times, a toast is shown and typePop is not built, so the type card stays
        // inert.
        if (fetchList.size() <= 0) {
            MakeToast.create(this, R.string.toast_server_error);
        } else {
            List<String> list = new ArrayList<>();
            for (BreakfastFetchTime fetchTime : fetchList) {
                String type = fetchTime.getTitle();
                List<String> times = fetchTime.getValue();
                // Skips entries with an empty title or no times, so they appear neither in the
                // type list nor in the map.
                if (!TextUtils.isEmpty(type) && times != null && times.size() > 0) {
                    // The first usable type and its first time become defaults, but only while
                    // nothing is selected yet.
                    if (TextUtils.isEmpty(selectFetchType)) {
                        selectFetchType = type;
                        fetchTypeCard.setHint(type);
                    }

                    if (TextUtils.isEmpty(selectFetchTime)) {
                        selectFetchTime = times.get(0);
                        fetchTimeCard.setHint(times.get(0));
                    }
                    list.add(type);
                    // Each type gets its own picker over its times; confirming sets the selected
                    // time and the time card's hint.
                    WheelPop wheelPop = new WheelPop(this, times);
                    wheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(@Nullable String selectMessage) {
                            selectFetchTime = selectMessage;
                            fetchTimeCard.setHint(selectMessage);
                        }
                    });
                    timePopMap.put(type, wheelPop);
                }
            }
            // Lists the usable types in the order the server gave them.
            typePop = new WheelPop(this, list);
        }
        // The first address becomes the default; the picker still offers every address.
        addressPop = new FetchAddressPop(this, addressList);
        if (addressList.size() > 0) {
            selectFetchAddress = addressList.get(0);
            if (selectFetchAddress != null) {
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
            }
        }
        if (typePop != null) {
            typePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(@Nullable String selectMessage) {
                    if (!TextUtils.isEmpty(selectMessage)) {
                        // The previous hint is read before it is overwritten. Changing to a
                        // different type clears the time and restores the prompt, because the old
                        // time belongs to the other type's list; picking the same type keeps it.
                        String lastText = fetchTypeCard.getHint();
                        selectFetchType = selectMessage;
                        fetchTypeCard.setHint(selectMessage);
                        if (!selectMessage.equals(lastText)) {
                            selectFetchTime = null;
                            fetchTimeCard.setHint(R.string.fetch_breakfast_time_is_empty);
                        }
                    }
                }
            });
        }
        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress selectAddress) {
                // A null choice leaves the current address as it is.
                if (selectAddress != null) {
                    selectFetchAddress = selectAddress;
                    fetchAddressCard.setHint(selectAddress.getRoom_num());
                }
            }
        });

        // Refills the shared list in place, so the next coupon screen gets all returned coupons,
        // including ones whose minimum is not met.
        canUseCoupons.clear();
        canUseCoupons.addAll(couponsList);
        Coupons defaultCoupons = null;
        canUseCount = 0;
        // Counts coupons whose minimum goods amount is at most the current total. This runs before
        // the default coupon is subtracted, so the total is still the pre-coupon price. The first
        // such coupon becomes the default only while coupon use is on.
        for (Coupons coupons : couponsList) {
            // With a total of 20, a coupon with minimum "25" is skipped and one with minimum "15"
            // counts.
            if (mTotalPrice < Double.valueOf(coupons.getMin_goods_amount())) {
                continue;
            }
            canUseCount++;
            if (mUseCoupons && defaultCoupons == null) {
                defaultCoupons = coupons;
            }
        }
        // Exactly one of the two coupon cards is shown, depending on whether any coupon qualifies.
        couponsCard.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
        couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);
        // Must run after the visibility is set, because setCoupons does nothing while couponsCard
        // is gone; a null default removes any earlier coupon.
        setCoupons(defaultCoupons);
    }

    @Override
    public void onCommitOrderSuccess(CreateOrder order) {
        // Passes the server's order number, a fixed order type string and the displayed total,
        // which already has the coupon subtracted.
        final Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", order.getO_sn());
        intent.putExtra("orderType", "14");
        intent.putExtra("total", totalCard.getTotal());
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    protected View getBackgroundView() {
        // Returns the view with id view_background to the LoadingActivity base.
        return findViewById(R.id.view_background);
    }

    //Set a coupon
    private void setCoupons(Coupons newCoupons) {
        // Works only while the coupon card is visible; otherwise neither the selection nor the
        // totals change.
        if (couponsCard.getVisibility() == View.VISIBLE) {
            // Undoes the previous coupon first: a total of 17 and cut-off of 8 with a 3 coupon go
            // back to 20 and 5.
            if (mSelectCoupons != null) {
                double originMoney = Double.valueOf(mSelectCoupons.getMoney());
                mTotalPrice = NumberUtils.doubleAdd(mTotalPrice, originMoney);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleMinus(mCutOff, originMoney);
                totalCard.setCutOffText(mCutOff);
            }
            mSelectCoupons = newCoupons;
            // Then applies the new one: a 4 coupon turns 20 and 5 into 16 and 9, and the hint
            // shows the discount in the primary color.
            if (mSelectCoupons != null) {
                couponsCard.setHint(getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()),
                        getResources().getColor(R.color.colorPrimary));
                double newMoney = Double.valueOf(newCoupons.getMoney());
                mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, newMoney);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleAdd(mCutOff, newMoney);
                totalCard.setCutOffText(mCutOff);
            } else {
                // With no coupon selected, the hint falls back to the prompt to choose one.
                couponsCard.setHint(R.string.choose_coupons);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so its callbacks stop reaching this screen.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the message, the coupon and the totals unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PAY:
                // A successful payment closes this screen with an OK result too.
                finishWithOK();
                break;
            case REQUEST_LEAVE_MESSAGE:
                // Replaces the message card's text with the text returned from the editor.
                String message = data.getStringExtra("message");
                messageCard.setContent(message);
                break;
            case REQUEST_USE_COUPONS:
                if (data != null) {
                    // Without the extra, coupon use stays on. A null "selectCoupons" clears the
                    // selection through setCoupons, which restores the pre-coupon total.
                    mUseCoupons = data.getBooleanExtra("useCoupons", true);
                    Coupons coupons = data.getParcelableExtra("selectCoupons");
                    setCoupons(coupons);
                }
                break;
            default:
        }
    }
}
