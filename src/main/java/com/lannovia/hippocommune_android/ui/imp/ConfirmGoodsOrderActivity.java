/*
 * Shows a goods order for confirmation, lets the user pick an address, a fetch time, a coupon and
 * a message, and submits the order. onCreate builds the page from the Intent extras: the goods
 * list, type, total, cut-off and project id. It then asks the presenter for addresses, time slots
 * and coupons, and onGetInitDataSuccess fills the pickers and picks a default coupon. mTotalPrice
 * and mCutOff are running figures that setCoupons moves whenever the coupon changes, and it
 * mirrors them on the total card. The commit button checks that an address and a time are set,
 * then sends the order through the presenter; onCommitOrderSuccess opens PayActivity, and a
 * successful payment result closes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderPresenter;
import com.lannovia.hippocommune_android.ui.IConfirmGoodsOrderView;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 确认商品订单activity
 */

public class ConfirmGoodsOrderActivity extends LoadingActivity implements IConfirmGoodsOrderView {

    private static final String TAG = "ConfirmGoodsOrder";

    /**
     * requestCode
     */
    private static final int REQUEST_PAY = 0;
    /**
     * Request codes for the screens started from here; onActivityResult dispatches on them, so
     * they must stay distinct from REQUEST_PAY and from each other.
     */
    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;

    /**
     * feature text pixel of dp
     */
    private static final float FEATURE_MARGIN_START = 20;
    private static final float FEATURE_PADDING_DIP = 2;

    /**
     * feature text size in goods list
     */
    private static final float FEATURE_TEXT_SIZE = 9;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;
    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;
    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;
    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;
    @BindView(R.id.card_message_activity_confirm_goods)
    SimpleTextCard messageCard;
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsLinear;
    @BindView(R.id.total_card)
    TotalCardView totalCard;

    /**
     * 待结算的商品信息
     */
    private List<GoodsBean> mConfirmList;

    /**
     * 订单类型
     */
    private String mType;

    /**
     * 可使用优惠券的数量
     */
    private int canUseCount;
    /**
     * 订单金额
     */
    private double mTotalPrice;
    /**
     * 已优惠金额
     */
    private double mCutOff;
    /**
     * 项目id
     */
    private String mProjectID;
    /**
     * 已选优惠券、默认选择第一张优惠券
     */
    private Coupons mSelectCoupons;
    /**
     * 标记是否使用优惠券
     */
    private boolean mUseCoupons = true;
    /**
     * 存放所有优惠券
     */
    private ArrayList<Coupons> canUseCoupons;

    /**
     * 商品信息
     */
    private String orderJson;

    /**
     * GoodsOrderPresenter
     */
    private GoodsOrderPresenter presenter;

    /**
     * 选择上门时间的pop
     */
    private WheelPop timePop;

    /**
     * 上门时间
     */
    private String selectFetchTime;

    /**
     * 上门地址的pop
     */
    private FetchAddressPop addressPop;

    /**
     * 选择的上门地址
     */
    private FetchAddress selectFetchAddress;


    /**
     * Hands the base class the view with id view_background from this activity's layout.
     */
    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_goods);
        // Binding must follow setContentView so the @BindView fields find their views, and
        // initView uses them right after.
        ButterKnife.bind(this);
        // The presenter answers through the IConfirmGoodsOrderView callbacks onGetInitDataSuccess
        // and onCommitOrderSuccess.
        presenter = new GoodsOrderPresenter(this);

        // initView reads the Intent first, because the later steps use mConfirmList, mType,
        // mTotalPrice and mProjectID. It requests the presenter's data last, after initCoupons has
        // created canUseCoupons for onGetInitDataSuccess to fill.
        initView();
    }

    /**
     * 页面初始化
     */
    private void initView() {

        // 初始化上一个activity传递来的数据
        initIntentData();
        // 初始化底部切换购物车卡片
        initTotalCard();
        initTopLayout();

        // 留言、上门时间、上门地址卡片的点击事件
        initCard();

        // 商品订单信息
        initOrderMessage();

        // 优惠券卡片
        initCoupons();

        // 获取初始化数据：上门地址信息、上门时间信息、优惠券信息
        presenter.getInitData(mType, mProjectID);
    }

    /**
     * 传递数据：mConfirmList在Intent中，按照约定的格式寻找
     */
    private void initIntentData() {
        // The goods list comes under "data" and the order type under "type"; the type later picks
        // the orderType passed to PayActivity.
        mConfirmList = getIntent().getParcelableArrayListExtra("data");
        mType = getIntent().getStringExtra("type");

        // A missing list or type is only logged; setup carries on.
        if (mConfirmList == null || mConfirmList.size() <= 0 || TextUtils.isEmpty(mType)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initIntentData", "intent data", "data of filed data in getIntent() is empty");
        }
    }

    /**
     * 点击结算的点击事件
     * 底部切换的卡片
     */
    private void initTotalCard() {
        Intent intent = getIntent();
        // Both extras default to 0 when absent. mTotalPrice is the payable amount that the coupon
        // logic adjusts, and mCutOff is the discount already applied.
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff", 0);
        // 项目id
        mProjectID = intent.getStringExtra("projectID");

        // A leading minus is added only when the discount is above zero; zero shows with no sign.
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-") + NumberUtils.retainTwoPlaceStr(mCutOff));

        // The shopping cart entry is hidden, so the card shows only totals and the settle button.
        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setTotal(mTotalPrice);
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address is required; selectFetchAddress stays null until onGetInitDataSuccess
                // receives at least one address.
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmGoodsOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }

                String contactName = cardContactPerson.getContentText();
                String contactPhone = cardContactPhone.getContentText();
                // A fetch time is also required; it comes from the first time slot or from the
                // picker.
                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmGoodsOrderActivity.this, R.string.text_fetch_goods_time);
                    return;
                }
                String message = messageCard.getContentText();
                if (PandaApp.isDev()) Log.e(TAG, "message is: " + message);

                // Without a coupon, the ID is null and its amount is 0. getMoney must parse as a
                // number, or Double.valueOf throws NumberFormatException.
                String couponsID = mSelectCoupons == null ? null : mSelectCoupons.getId();
                double couponsMoney = mSelectCoupons == null ? 0 : Double.valueOf(mSelectCoupons.getMoney());

                // The cut-off sent is the card's cut-off minus the coupon amount, so it leaves out
                // the coupon, which is sent separately as couponsID. For example, a cut-off of 15
                // with a 10 coupon sends 5. The total sent is the card's total, which setCoupons
                // last set to the coupon-reduced mTotalPrice.
                presenter.createOrder(mType,
                        selectFetchAddress.getProjects_id(),
                        selectFetchAddress.getRooms_id(),
                        contactName,
                        contactPhone,
                        selectFetchTime,
                        totalCard.getTotal(),
                        String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(),couponsMoney)),
                        orderJson,
                        null,
                        couponsID,
                        message);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * 留言、上门时间、上门地址卡片
     */
    private void initCard() {
        // The current message is passed along so the message screen can start from it; the reply
        // comes back in onActivityResult under REQUEST_LEAVE_MESSAGE.
        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmGoodsOrderActivity.this, LeaveMessageActivity.class);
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
                // timePop and addressPop are built in onGetInitDataSuccess, so taps on these cards
                // do nothing until that data arrives.
                if (timePop != null) {
                    timePop.showPicker();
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
     * 商品订单信息
     */
    private void initOrderMessage() {
        List<Goods> dataList = new ArrayList<>();
        // Flattens the goods of every GoodsBean into one list, so each goods item gets one row
        // however the beans group them.
        for (GoodsBean goodsBean : mConfirmList) {
            dataList.addAll(goodsBean.getDataList());
        }

        int listSize = dataList.size();

        double originTotal = 0;
        int goodsSize = 0;
        JSONArray goodsArray = new JSONArray();
        for (int i = 0; i < listSize; i++) {
            // The row is inflated with attachToRoot false so it takes goodsLinear's layout params;
            // it is added explicitly further down.
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, goodsLinear, false);
            ImageView picture = view.findViewById(R.id.image_goods_picture);
            TextView name = view.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = view.findViewById(R.id.linear_goods_feature);
            TextView priceText = view.findViewById(R.id.text_current_price);
            TextView originText = view.findViewById(R.id.text_origin_price);
            TextView goodsAmount = view.findViewById(R.id.text_amount_goods);
            View divider = view.findViewById(R.id.divider_item_goods_list);

            Goods bean = dataList.get(i);

            /**
             * 请求网络的图片，设置到ImageView中
             */
            Glide.with(this).load(bean.getImg_url()).asBitmap().into(picture);
            name.setText(bean.getGood_name());
            priceText.setText(bean.getPromote_price());

            // The original price is struck through and shown next to the promote price.
            originText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originText.setText(bean.getGood_price());

            List<String> featureList = bean.getTags();
            featureLinear.removeAllViews();
            for (int j = 0; j < featureList.size(); j++) {
                String feature = featureList.get(j);
                // An empty tag ends the tag row, so neither it nor any tag after it is shown.
                if (TextUtils.isEmpty(feature)) {
                    break;
                }

                PFRegularTextView textView = new PFRegularTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left margin, so the row starts flush.
                if (j != 0) {
                    params.leftMargin = (int) DisplayUtils.convertPixel(this, FEATURE_MARGIN_START);
                }
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setTextSize(FEATURE_TEXT_SIZE);
                textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
                int padding = (int) DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP);
                textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
                textView.setText(feature);

                featureLinear.addView(textView);
            }

            goodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list, String.valueOf(bean.getAmount())));

            // The divider is hidden on the last row only.
            divider.setVisibility(i == listSize - 1 ? View.GONE : View.VISIBLE);
            // After the row is added, the total sums the original good_price times the amount, not
            // the promote price. For example, a price of "12.5" with amount 2 adds 25 to
            // originTotal.
            goodsLinear.addView(view);

            // 计算总价
            originTotal = NumberUtils.doubleAdd(originTotal, (Double.valueOf(bean.getGood_price()) * bean.getAmount()));

            // 拼接订单信息
            JSONObject goodsObject = new JSONObject();
            try {
                // Each order entry holds the goods id and its amount under "number"; the array of
                // these entries becomes orderJson, which createOrder sends.
                goodsObject.put("id", bean.getId());
                goodsObject.put("number", bean.getAmount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goodsArray.put(goodsObject);

            goodsSize = goodsSize + bean.getAmount();
        }
        Log.d("TAG","早餐："+orderJson);
        orderJson = goodsArray.toString();

        // 设置订单总额
        cardCostAmount.setContent(new DecimalFormat("0.00").format(originTotal));

        // 设置上门人的姓名、手机号
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String realName = userInfo.getRealname();
        String nickname = userInfo.getNickname();
        String phone = userInfo.getMobile();

        // Uses the real name if it is set, otherwise the nickname.
        cardContactPerson.setContent(TextUtils.isEmpty(realName) ? nickname : realName);
        cardContactPhone.setContent(phone);
    }

    private void initCoupons() {
        // Created empty here so onGetInitDataSuccess can refill it in place; the coupon screen
        // receives this same list.
        canUseCoupons = new ArrayList<>();

        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmGoodsOrderActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);
                // payAmount adds the current coupon back onto mTotalPrice, so the coupon screen
                // sees the amount before any coupon. For example, a total of 40 with a 10 coupon
                // selected sends 50.
                Double couponsMoney = mSelectCoupons != null? Double.valueOf(mSelectCoupons.getMoney()):0;
                intent.putExtra("payAmount", String.valueOf(NumberUtils.doubleAdd(mTotalPrice, couponsMoney)));
                // The current choice is passed along with its reply, which comes back under
                // REQUEST_USE_COUPONS.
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
                                     @NonNull List<String> timeList,
                                     @NonNull List<Coupons> couponsList) {
        // The pickers are created only here, from the server lists; the card click handlers depend
        // on them.
        addressPop = new FetchAddressPop(this, addressList);
        timePop = new WheelPop(this, timeList);

        // The first address becomes the default and is shown as the card hint.
        if (addressList.size() > 0) {
            selectFetchAddress = addressList.get(0);
            if (selectFetchAddress != null) {
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
            } else {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
            }
        }

        // An empty time list shows a server-error toast and leaves the time unset, so commit stays
        // blocked until a time is picked; otherwise the first slot is the default.
        if (timeList.size() <= 0) {
            MakeToast.create(this, R.string.toast_server_error);
        } else {
            selectFetchTime = timeList.get(0);
            fetchTimeCard.setHint(selectFetchTime);
        }

        timePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String selectMessage) {
                // The picked time replaces selectFetchTime and the card hint.
                selectFetchTime = selectMessage;
                fetchTimeCard.setHint(selectMessage);
            }
        });

        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress selectAddress) {
                // A null address from the picker keeps the previous one.
                if (selectAddress != null) {
                    selectFetchAddress = selectAddress;
                    fetchAddressCard.setHint(selectAddress.getRoom_num());
                }
            }
        });

        // Refills the shared list in place so the coupon screen reads the server's coupons.
        canUseCoupons.clear();
        canUseCoupons.addAll(couponsList);

        int couponsVisibility;
        // The default is the first coupon whose min_goods_amount the order total reaches;
        // min_goods_amount below also sets the count and the card visibility.
        Coupons newCoupons = null;

        // Counts coupons whose min_goods_amount is at most mTotalPrice and, if coupons are in use,
        // takes the first such coupon as the default. For example, with a total of 30 and minimums
        // of 20, 50 and 0, the count is 2 and the coupon with minimum 20 is chosen.
        canUseCount = 0;
        for (Coupons coupons : couponsList) {
            if (mTotalPrice >= Double.valueOf(coupons.getMin_goods_amount())) {
                canUseCount++;
                if (mUseCoupons && newCoupons == null) {
                    newCoupons = coupons;
                }
            }
        }
        // Visibility must be set before setCoupons, which changes totals only while couponsCard is
        // VISIBLE.
        couponsVisibility = canUseCount > 0 ? View.VISIBLE : View.GONE;
        couponsCard.setVisibility(couponsVisibility);
        couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);

        setCoupons(newCoupons);
    }

    @Override
    public void onCommitOrderSuccess(CreateOrder order) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", order.getO_sn());
        String orderType;
        // mType picks the orderType sent to PayActivity: "1" maps to "12", "2" to "13", "3" to
        // "16", and any other value to "12".
        switch (mType) {
            case "1":
                orderType = "12";
                break;
            case "2":
                orderType = "13";
                break;
            case "3":
                orderType = "16";
                break;
            default:
                orderType = "12";
                break;
        }
        intent.putExtra("orderType", orderType);
        // The pay screen gets the card's total; a RESULT_OK from it closes this screen in
        // onActivityResult.
        intent.putExtra("total", totalCard.getTotal());
        startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Replaces the selected coupon and keeps mTotalPrice and mCutOff in step. The old coupon's
     * amount is first added back to the total and taken off the cut-off, then the new amount is
     * subtracted from the total and added to the cut-off. For example, with a total of 50 and a
     * cut-off of 5, choosing a 10 coupon gives 40 and 15; switching to an 8 coupon first restores
     * 50 and 5, then gives 42 and 13. Passing null only removes the old coupon.
     */
    private void setCoupons(Coupons newCoupons) {

        // While the coupon card is hidden nothing changes, including mSelectCoupons.
        if (couponsCard.getVisibility() == View.VISIBLE) {
            if (mSelectCoupons != null) {
                double couponsPrice = Double.valueOf(mSelectCoupons.getMoney());

                mTotalPrice = NumberUtils.doubleAdd(mTotalPrice, couponsPrice);

                totalCard.setTotal(mTotalPrice);

                mCutOff = NumberUtils.doubleMinus(mCutOff, couponsPrice);
                totalCard.setCutOffText(mCutOff);
            }

            mSelectCoupons = newCoupons;

            if (mSelectCoupons != null) {

                // The hint shows the coupon's money through text_cut_off_activity_use_coupons, in
                // colorPrimary.
                couponsCard.setHint(getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()), getResources().getColor(R.color.colorPrimary));

                double newCouponsPrice = Double.valueOf(newCoupons.getMoney());

                mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, newCouponsPrice);

                totalCard.setTotal(mTotalPrice);

                mCutOff = NumberUtils.doubleAdd(mCutOff, newCouponsPrice);
                totalCard.setCutOffText(mCutOff);

            } else {

                // With no coupon chosen, the hint asks the user to choose one.
                couponsCard.setHint(R.string.choose_coupons);

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter created in onCreate.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result leaves the state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:

                    finishWithOK();
                    break;
                case REQUEST_USE_COUPONS:

                    if (data != null) {
                        // useCoupons defaults to true, and a null selectCoupons removes the
                        // current coupon through setCoupons.
                        mUseCoupons = data.getBooleanExtra("useCoupons", true);
                        Coupons coupons = data.getParcelableExtra("selectCoupons");

                        setCoupons(coupons);
                    }
                    break;
                case REQUEST_LEAVE_MESSAGE:
                    // The returned message replaces the message card's content, which the commit
                    // button reads.
                    String message = data.getStringExtra("message");
                    messageCard.setContent(message);
                    break;

            }

        }
    }
}
