/*
 * Confirms a clothes-washing order: it shows the categories and goods passed in by the intent,
 * builds the order JSON from them, and lets the user pick a fetch address, fetch type, fetch time,
 * message and coupon before submitting. initView reads the intent, builds the item rows and wires
 * the pickers, then asks ClothesOrderPresenter for its init data. The results come back through
 * onGetInitDataSuccess, which builds the pickers and preselects an address and a coupon.
 * mTotalPrice, mCutOff and mSelectCoupons are shared state that setCoupons keeps consistent. A
 * submit click passes everything to presenter.createOrder, and onCommitOrderSuccess then shows
 * either a success dialog or the payment screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ClothesOrderPresenter;
import com.lannovia.hippocommune_android.ui.IClothesOrderView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.FetchAddressPop;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class ConfirmClothesOrderActivity extends LoadingActivity implements IClothesOrderView {

    /**
     * These are the values of the intent "type" extra. A missing extra reads as 0, so CHARGE is
     * the default. The choice decides which total row is shown and which click handler submits the
     * order.
     */
    public static final int CHARGE = 0;
    public static final int FREE = 1;

    private static final String TAG = "ConfirmClothesOrder";

    /**
     * Request codes for startActivityForResult. onActivityResult tells the three child screens
     * apart only by these values, so they must stay distinct.
     */
    private static final int REQUEST_PAY = 0;
    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;

    /**
     * Status value handed to AppointmentTimePicker when the fetch-time picker is built.
     */
    public static final int TIME_STATUS_CLOTHS = 2;
    /**
     * The DP values are turned into pixels with DisplayUtils.dip2px. The two text sizes are passed
     * straight to setTextSize on the generated item rows.
     */
    private static final int SCREEN_PADDING_DP = 15;
    private static final int MESSAGE_CONTENT_TEXT_SIZE = 13;
    private static final int MESSAGE_TITLE_TEXT_SIZE = 11;
    private static final int MESSAGE_INTERVAL_DP = 10;

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.total_card)
    TotalCardView totalCard;

    @BindView(R.id.linear_free_total)
    LinearLayout freeTotalLinear;
    @BindView(R.id.text_total_amount_view_total_card)
    TextView amountText;
    @BindView(R.id.text_make_free_appointment_view_total_card)
    TextView makeFreeAppointmentText;

    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;
    @BindView(R.id.linear_clothes_message)
    LinearLayout linearClothesMessage;

    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;
    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;
    @BindView(R.id.card_fetch_type)
    SimpleTextCard fetchTypeCard;

    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;
    @BindView(R.id.card_message_activity_confirm_clothes)
    SimpleTextCard messageCard;
    @BindView(R.id.card_type_activity_confirm_clothes)
    SimpleTextCard serviceTypeCard;

    /**
     * Used only for orders with nothing to pay; dismissing it finishes the activity.
     */
    private TipDialog successDialog;
    private WheelPop typePop;

    private Map<String, WheelPop> timePopMap;

    /**
     * Categories with their goods, taken from the intent extra "data" and read once by
     * initOrderMessage.
     */
    private List<GoodsBean> mConfirmList;
    private ClothesOrderPresenter presenter;
    private AppointmentTimePicker timePicker;
    private FetchAddressPop addressPop;

    /**
     * Created in initCard and refilled in place by each init-data result, so the
     * AppointmentTimePicker that holds these lists sees the new contents.
     */
    private List<String> mFetchDateList;
    private List<String> mFetchTimeList;

    /**
     * mTotalPrice is the payable total and mCutOff the discount shown. setCoupons moves the
     * selected coupon's money between the two, so at most one coupon is counted at a time.
     */
    private double mTotalPrice;
    private double mCutOff;
    /**
     * Number of coupons whose minimum order amount mTotalPrice meets. It picks which coupon card
     * is shown and is passed to UseCouponsActivity.
     */
    private int canUseCount;

    /**
     * JSON array of category IDs and item counts built by initOrderMessage and sent unchanged with
     * the order.
     */
    private String orderJson;
    private String mProjectID;
    /**
     * Both stay null until the user confirms a choice in a picker. Submitting checks them and
     * stops with a toast while either one is empty.
     */
    private String selectFetchTime;
    private String selectFetchType;

    /**
     * Preset to the first address of the init data and replaced from the address picker. While it
     * is null, submission stops with a toast.
     */
    private FetchAddress selectFetchAddress;

    /**
     * Controls whether onGetInitDataSuccess preselects a coupon. It starts true and is replaced by
     * the flag that UseCouponsActivity returns.
     */
    private boolean mUseCoupons = true;
    private Coupons mSelectCoupons;

    private int mType;
    /**
     * Coupon list handed to UseCouponsActivity. It is created in initCoupons and refilled on each
     * init-data result.
     */
    private ArrayList<Coupons> canUseCoupons;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_clothes);

        ButterKnife.bind(this);
        presenter = new ClothesOrderPresenter(this);

        initView();
    }


    /**
     * The steps depend on each other. initIntentData must fill mConfirmList before
     * initOrderMessage reads it, and initCard and initCoupons create the lists that
     * onGetInitDataSuccess fills, so the presenter request comes last. Its second argument is true
     * only for a CHARGE order.
     */
    private void initView() {
        initIntentData();
        initTotalCard();
        initTopLayout();
        initCard();
        initOrderMessage();
        initCoupons();
        presenter.getInitData(mProjectID, mType == CHARGE);

        successDialog = new TipDialog(ConfirmClothesOrderActivity.this);
        // Dismissing the success dialog by any means closes this screen.
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ConfirmClothesOrderActivity.this.finish();
            }
        });
    }

    private void initIntentData() {
        // A missing or empty extra is only logged and does not stop the screen; initOrderMessage
        // then works with the list as it is.
        mConfirmList = getIntent().getParcelableArrayListExtra("data");
        if (mConfirmList == null || mConfirmList.size() <= 0)
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initIntentData",
                    "intent data", "data of filed data in getIntent() is empty");
    }

    /**
     * Reads the totals, project ID and order type from the intent. A CHARGE order shows the total
     * card; any other type shows the free appointment row and hides both coupon cards.
     */
    private void initTotalCard() {
        Intent intent = getIntent();
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff", 0);
        mProjectID = intent.getStringExtra("projectID");
        mType = getIntent().getIntExtra("type", 0);
        if (mType == CHARGE) {
            totalCard.setVisibility(View.VISIBLE);
            freeTotalLinear.setVisibility(View.GONE);
            serviceTypeCard.setContent(R.string.text_tab_charge_activity_function_wash);
        } else {
            freeTotalLinear.setVisibility(View.VISIBLE);
            totalCard.setVisibility(View.GONE);
            couponsCard.setVisibility(View.GONE);
            couponsEmptyCard.setVisibility(View.GONE);
            serviceTypeCard.setContent(R.string.text_tab_free_activity_function_wash);
        }

        // The minus sign is added only to a positive cut-off: 5.0 shows "-5.0" and 0 shows "0.0".
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-") + String.valueOf(mCutOff));

        totalCard.setTotal(mTotalPrice);
        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);
        // Paid submission checks address, fetch type and fetch time in that order. Each failure
        // shows its own toast and returns before the presenter is called.
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }

                // The contact fields are sent as they are. They were filled by initOrderMessage
                // and are not checked here.
                String contactName = cardContactPerson.getContentText();
                String contactPhone = cardContactPhone.getContentText();

                if (TextUtils.isEmpty(selectFetchType)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_type_is_empty);
                    return;
                }

                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_time_is_empty);
                    return;
                }

                String message = messageCard.getContentText();
                if (PandaApp.isDev()) {
                    Log.e(TAG, "message is: " + message);
                }

                // The coupon money is taken off the card's cut-off because setCoupons added it
                // there; the coupon itself travels by its ID. Example: a cut-off of 10 with a 20
                // coupon shows 30, and 10 is sent.
                String couponsID = mSelectCoupons == null ? null : mSelectCoupons.getId();
                double useCoupons = mSelectCoupons == null ? 0 : Double.valueOf(mSelectCoupons.getMoney());
                presenter.createOrder(
                        selectFetchAddress.getProjects_id(), selectFetchAddress.getRooms_id(),
                        contactName, contactPhone,
                        selectFetchTime,
                        totalCard.getTotal(),
                        String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(), useCoupons)),
                        orderJson,
                        selectFetchType, couponsID, message);
            }
        });

        // Free submission makes the same checks but sends no coupon ID and takes nothing off the
        // cut-off.
        makeFreeAppointmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }

                String contactName = cardContactPerson.getContentText();
                String contactPhone = cardContactPhone.getContentText();

                if (TextUtils.isEmpty(selectFetchType)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_type_is_empty);
                    return;
                }

                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_time_is_empty);
                    return;
                }

                String message = messageCard.getContentText();
                if (PandaApp.isDev()) {
                    Log.e(TAG, "message is: " + message);
                }

                presenter.createOrder(
                        selectFetchAddress.getProjects_id(), selectFetchAddress.getRooms_id(),
                        contactName, contactPhone,
                        selectFetchTime,
                        totalCard.getTotal(),
                        String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(), 0)),
                        orderJson,
                        selectFetchType, null, message);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * Each picker card does nothing on click until onGetInitDataSuccess has built its picker,
     * which happens only when all four server lists are non-empty.
     */
    private void initCard() {
        mFetchDateList = new ArrayList<>();
        mFetchTimeList = new ArrayList<>();

        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current message is passed on so the message screen can start from it; the
                // edited text comes back through onActivityResult.
                Intent intent = new Intent(ConfirmClothesOrderActivity.this, LeaveMessageActivity.class);
                String message = messageCard.getContentText();
                if (!TextUtils.isEmpty(message))
                    intent.putExtra("message", message);
                startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
            }
        });

        fetchTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePicker != null) {
                    timePicker.showPicker();
                }
            }
        });

        fetchTypeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * For each category it adds a title row and then one row per goods. In the same pass it builds
     * orderJson, the sum of the goods prices and the total piece count.
     */
    private void initOrderMessage() {
        int totalSize = 0;
        int size = mConfirmList.size();
        double amount = 0;

        JSONArray array = new JSONArray();

        for (int i = 0; i < size; i++) {
            GoodsBean bean = mConfirmList.get(i);

            String title = bean.getCategory().getTitle();
            PFRegularTextView titleText = new PFRegularTextView(this);
            titleText.setText(title);
            titleText.setTextColor(getResources().getColor(R.color.textDark));
            titleText.setTextSize(MESSAGE_TITLE_TEXT_SIZE);
            titleText.setIncludeFontPadding(false);
            titleText.setLineSpacing(0, 0);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The same interval is used as the top margin of the title and of every goods row, and
            // as the bottom margin of a category's last row.
            int interval = (int) DisplayUtils.dip2px(this, MESSAGE_INTERVAL_DP);
            titleParams.topMargin = interval;

            int padding = (int) DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
            titleText.setLayoutParams(titleParams);
            titleText.setPadding(padding, 0, padding, 0);
            linearClothesMessage.addView(titleText);

            List<Goods> goodsList = bean.getDataList();
            int goodsListSize = goodsList.size();

            JSONObject object = new JSONObject();
            JSONArray paramsArray = new JSONArray();

            // paramsArray is put into the object before it is filled. The object keeps that same
            // array instance, so goods added in the inner loop still appear when orderJson is
            // written.
            try {
                object.put("cateid", bean.getCategory().getId());
                object.put("params", paramsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);

            for (int j = 0; j < goodsListSize; j++) {
                Goods goods = goodsList.get(j);
                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                linearParams.topMargin = interval;
                // Only the last goods row of a category gets a bottom margin, which leaves space
                // before the divider or the end of the list.
                if (j == (goodsListSize - 1)) {
                    linearParams.bottomMargin = interval;
                } else {
                    linearParams.bottomMargin = 0;
                }

                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearParams);
                // The weight sum of 6 is split as name 4, count 1 and price 1, so the name column
                // takes two thirds of the row and is cut with an ellipsis after one line.
                float weight = 6.0f;
                linearLayout.setWeightSum(weight);
                linearLayout.setPadding(padding, 0, padding, 0);
                String name = goods.getGood_name();
                int number = goods.getAmount();
                // totalSize counts pieces, not goods lines: two goods with amounts 3 and 1 give 4.
                totalSize += number;

                PFRegularTextView commodityText = new PFRegularTextView(this);
                commodityText.setText(title);
                LinearLayout.LayoutParams commodityParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 4);
                commodityText.setLayoutParams(commodityParams);
                commodityText.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                commodityText.setTextColor(getResources().getColor(R.color.textPrimary));
                commodityText.setText(name);
                commodityText.setLineSpacing(0, 0);
                commodityText.setMaxLines(1);
                commodityText.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(commodityText);

                PFRegularTextView unitText = new PFRegularTextView(this);
                LinearLayout.LayoutParams unitParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                unitText.setLayoutParams(unitParams);
                unitText.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                unitText.setTextColor(getResources().getColor(R.color.textPrimary));
                unitText.setText(getString(R.string.symbol_amount, number));
                unitText.setLineSpacing(0, 0);
                linearLayout.addView(unitText);

                PFRegularTextView totalText = new PFRegularTextView(this);
                totalText.setText(title);
                totalText.setTextColor(getResources().getColor(R.color.textPrimary));
                totalText.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                totalText.setText(goods.getPromote_price());
                totalText.setLineSpacing(0, 0);

                LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                totalText.setLayoutParams(totalParams);
                linearLayout.addView(totalText);

                linearClothesMessage.addView(linearLayout);

                // Each goods adds {"id", "number"} to its category's params. The sum below uses
                // good_price times amount, while the row shows promote_price. Example: a
                // good_price of "12.5" with amount 2 adds 25.
                JSONObject goodsObject = new JSONObject();
                try {
                    goodsObject.put("id", goods.getId());
                    goodsObject.put("number", goods.getAmount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                paramsArray.put(goodsObject);

                //综合
                amount = NumberUtils.doubleAdd(amount, Double.valueOf(goods.getGood_price()) * goods.getAmount());
            }

            // A 1-pixel divider separates categories, and none follows the last one.
            if (i != (size - 1)) {
                View view = new View(this);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1);
                view.setLayoutParams(viewParams);
                view.setBackgroundColor(getResources().getColor(R.color.dividerLine));

                linearClothesMessage.addView(view);
            }
        }

        // Resulting shape: [{"cateid":…,"params":[{"id":…,"number":…}]}], one object per category.
        orderJson = array.toString();

        // cardCostAmount shows the goods sum, and amountText shows the total piece count.
        cardCostAmount.setContent(String.valueOf(amount));
        amountText.setText(String.valueOf(totalSize));

        //设置默认联系人信息
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String realName = userInfo.getRealname();
        String nickname = userInfo.getNickname();
        String phone = userInfo.getMobile();

        // The contact person defaults to the real name and falls back to the nickname when the
        // real name is empty.
        cardContactPerson.setContent(TextUtils.isEmpty(realName) ? nickname : realName);
        cardContactPhone.setContent(phone);

    }

    private void initCoupons() {
        canUseCoupons = new ArrayList<>();

        // payAmount is mTotalPrice plus the selected coupon's money, which is the price before any
        // coupon. Example: a total of 80 with a 20 coupon sends "100.0". The current coupon ID is
        // sent so the list can mark it.
        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmClothesOrderActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);

                double selectCoupons = mSelectCoupons != null ? Double.valueOf(mSelectCoupons.getMoney()) : 0;
                intent.putExtra("payAmount", String.valueOf(NumberUtils.doubleAdd(mTotalPrice, selectCoupons)));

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
     * Builds the type, time and address pickers from the server lists, preselects the first
     * address, and then recounts the usable coupons and may preselect one through setCoupons.
     */
    @Override
    public void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                                     @NonNull List<String> fetchTypList,
                                     @NonNull List<String> fetchDateList,
                                     @NonNull List<String> fetchTimeList, List<Coupons> couponsList) {
        timePopMap = new HashMap<>();

        // If any of the four lists is empty it shows a toast and returns before any picker is
        // built. The picker cards then keep doing nothing and no address is preselected.
        if (addressList.size() <= 0 || fetchTypList.size() <= 0 || fetchDateList.size() <= 0 || fetchTimeList.size() <= 0) {
            MakeToast.create(ConfirmClothesOrderActivity.this, R.string.toast_server_error);
            return;
        }

        typePop = new WheelPop(ConfirmClothesOrderActivity.this, fetchTypList);
        // The lists are cleared and refilled instead of replaced, because the time picker is built
        // on these same list objects.
        mFetchDateList.clear();
        mFetchDateList.addAll(fetchDateList);
        mFetchTimeList.clear();
        mFetchTimeList.addAll(fetchTimeList);
        timePicker = new AppointmentTimePicker(ConfirmClothesOrderActivity.this, mFetchDateList, mFetchTimeList, TIME_STATUS_CLOTHS);
        timePicker.setTitle(fetchTimeCard.getHint());
        timePicker.setOnConfirmClickListener(new AppointmentTimePicker.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String text, String startTime, String endTime) {
                // The picker text is both shown and stored, and it is this text that createOrder
                // receives as the fetch time.
                fetchTimeCard.setContent(text);
                selectFetchTime = text;
            }
        });
        timePicker.updateView();
        addressPop = new FetchAddressPop(this, addressList);

        // The first address is preselected so a user who never opens the picker can still submit.
        // Only its room number is shown, as the card hint.
        if (addressList.size() > 0) {
            selectFetchAddress = addressList.get(0);
            if (selectFetchAddress != null)
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
        }

        // 取货类型选择回调
        typePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String selectMessage) {
                // An empty selection is ignored, so the previous fetch type stays in place.
                if (!TextUtils.isEmpty(selectMessage)) {
                    selectFetchType = selectMessage;
                    fetchTypeCard.setHint(selectMessage);
                }
            }
        });


        // 地址选择回调
        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress selectAddress) {
                // A null selection keeps the current address.
                if (selectAddress != null) {
                    selectFetchAddress = selectAddress;
                    fetchAddressCard.setHint(selectAddress.getRoom_num());
                }
            }
        });

        // When couponsList is null, the coupon cards keep the visibility set in initTotalCard and
        // no coupon is applied.
        if (couponsList != null) {
            canUseCoupons.clear();
            canUseCoupons.addAll(couponsList);
            Coupons selected = null;
            // The first coupon whose minimum order amount is met is preselected only while
            // mUseCoupons is true. It starts true and is replaced by the choice returned from
            // UseCouponsActivity.
            if (mUseCoupons && couponsList.size() > 0) {
                for (Coupons coupons : couponsList) {
                    if (mTotalPrice >= Double.valueOf(coupons.getMin_goods_amount())) {
                        selected = coupons;
                        break;
                    }
                }
            }

            // Every coupon whose minimum is met is counted. Example: a total of 50 with minimums
            // 30, 60 and 0 gives 2.
            canUseCount = 0;
            for (Coupons coupons : couponsList) {
                if (mTotalPrice < (Double.valueOf(coupons.getMin_goods_amount()))) {
                    continue;
                }
                canUseCount++;
            }

            // Visibility is set before setCoupons because setCoupons changes nothing while the
            // coupons card is hidden.
            couponsCard.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
            couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);

            setCoupons(selected);
        }

    }

    @Override
    public void onCommitOrderSuccess(CreateOrder bean) {
        // A total of zero or less, for example a free order or one fully covered by a coupon, gets
        // the success dialog instead of payment.
        if (mTotalPrice <= 0) {
            successDialog.show();
            return;
        }

        // The payment screen gets the order number, a fixed order-type string and the card's
        // total. A RESULT_OK from it finishes this screen in onActivityResult.
        Intent intent = new Intent(ConfirmClothesOrderActivity.this, PayActivity.class);
        intent.putExtra("orderNumber", bean.getO_sn());
        intent.putExtra("orderType", "17");
        intent.putExtra("total", totalCard.getTotal());
        startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * First it adds the previous coupon's money back to the total and takes it off the cut-off,
     * then it applies the new one. Example: a total of 100 and cut-off of 10 with a 20 coupon
     * become 80 and 30. Switching to a 5 coupon first restores 100 and 10, then gives 95 and 15.
     * Passing null just restores the totals and shows the "choose" hint.
     */
    private void setCoupons(Coupons coupons) {
        // While the coupons card is hidden, nothing changes, including mSelectCoupons.
        if (couponsCard.getVisibility() == View.VISIBLE) {
            if (mSelectCoupons != null) {
                double couponsPrice = Double.valueOf(mSelectCoupons.getMoney());
                mTotalPrice = NumberUtils.doubleAdd(mTotalPrice, couponsPrice);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleMinus(mCutOff, couponsPrice);
                totalCard.setCutOffText(mCutOff);
            }
            mSelectCoupons = coupons;
            if (mSelectCoupons != null) {
                couponsCard.setHint(
                        getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()),
                        getResources().getColor(R.color.colorPrimary));
                double couponsPrice = Double.valueOf(coupons.getMoney());
                mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, couponsPrice);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleAdd(mCutOff, couponsPrice);
                totalCard.setCutOffText(mCutOff);
            } else {
                couponsCard.setHint(R.string.choose_coupons);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the message, coupon and
        // totals as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    finishWithOK();
                    break;
                case REQUEST_LEAVE_MESSAGE:
                    // The returned message replaces the card content, which the submit handlers
                    // send with the order.
                    String message = data.getStringExtra("message");
                    messageCard.setContent(message);
                    break;
                case REQUEST_USE_COUPONS:
                    if (data != null) {
                        // useCoupons defaults to true when missing. A null selectCoupons reaches
                        // setCoupons, which then removes the applied coupon.
                        mUseCoupons = data.getBooleanExtra("useCoupons", true);
                        Coupons coupons = data.getParcelableExtra("selectCoupons");
                        setCoupons(coupons);
                    }
                    break;
            }
        }
    }
}
