/*
 * Shows one clothes order's details and lets the user act on it. onResume calls onRefresh, which
 * asks GoodsOrderDetailsPresenter for the order named by the "orderID" extra. The presenter
 * answers through the IGoodsOrderDetailsView callbacks, and onRequestGoodsOrderDetailsSuccess
 * rebuilds the goods, price, shipping, order-info and remark sections and picks which status
 * buttons to show. Those buttons either send the tag string set in initOperation to
 * presenter.changeOrderStatus, or open PayActivity or ConfirmGoodsOrderActivity with extras from
 * the intent and from totals summed while building the goods list. A successful status change
 * triggers another refresh, and a deleted order closes the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.model.api.bean.goods.OrderDetailsStatus;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IGoodsOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the pull-to-refresh listener, so a swipe, every resume and
 * each confirmed tip dialog all run the same onRefresh request.
 */
public class ClothesOrderDetailsActivity extends BaseActivity implements IGoodsOrderDetailsView
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Layout values for the tag chips built in initGoodsList: the gap before every chip after the
     * first, the size passed to setTextSize, and the left and right padding. The gap and padding
     * pass through DisplayUtils.convertPixel before use.
     */
    private static final float FEATURE_MARGIN_START = 20f;
    private static final float FEATURE_TEXT_SIZE = 9f;
    private static final float FEATURE_PADDING_DIP = 2f;

    @BindView(R.id.top_layout_activity_goods_order_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_goods_order_details)
    SwipeRefreshLayout goodsOrderSwipe;
    @BindView(R.id.image_status_activity_goods_order_details)
    ImageView statusIconImage;
    @BindView(R.id.text_status_activity_goods_order_details)
    PFRegularTextView statusText;
    @BindView(R.id.text_time_down_activity_goods_order_details)
    TextView timeDownText;
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsListLinear;
    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;
    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;
    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;
    @BindView(R.id.text_remark_card_title_activity_goods_order_details)
    CardTitleView remarkTitleText;
    @BindView(R.id.linear_shipping_message)
    LinearLayout shippingMessageCard;
    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;
    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;
    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;

    /**
     * Key of the order on screen; every details request and every status change sends it.
     */
    private String mOrderID;
    /**
     * Read once in onCreate and sent with mOrderNumber and payTotal to PayActivity; nothing in
     * this class changes these three afterwards.
     */
    private String mOrderType;
    private String mOrderNumber;
    /**
     * Text from the refund or cancel message dialog, sent as the remark of the next status change.
     * Confirm-fetch and delete also send this field, so they pass whatever it last held, null
     * until one of those dialogs has been confirmed.
     */
    private String mRemark;
    private String mGoodsType;
    private String mStartTime;
    private String mEndTime;
    /**
     * Replaced on every successful fetch and sent as the "projectID" extra when buying again.
     */
    private String mProjectID;

    /**
     * The launching intent's "total" extra, forwarded to PayActivity unchanged; unlike mTotal it
     * is never recomputed from the fetched goods.
     */
    private String payTotal;

    /**
     * Countdown parts decremented by minusSeconds, minusMinute and minusHour and printed by
     * setTimeDown; each stays between 0 and 59 once borrowing has run, except hours, which has no
     * upper bound.
     */
    private int timeDownHours;
    private int timeDownMinutes;
    private int timeDownSeconds;

    /**
     * Created in onCreate and detached in onDestroy, so it lives exactly as long as this screen.
     */
    private GoodsOrderDetailsPresenter presenter;
    /**
     * Built once in initView and reused; every refresh re-registers the confirm listeners on
     * messageDialog before showing it.
     */
    private MessageDialog messageDialog;
    private TipConfirmDialog confirmDialog;

    /**
     * Sums rebuilt by each initGoodsList call and sent as "total" and "cutOff" when the order is
     * bought again.
     */
    private Double mTotal = 0.0;
    private Double mCutOff = 0.0;
    /**
     * Holds a single GoodsBean with every fetched line, handed to ConfirmGoodsOrderActivity as the
     * "data" extra.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes_order_details);
        ButterKnife.bind(this);
        // The presenter must exist before onResume, since its first onRefresh uses it straight
        // away.
        presenter = new GoodsOrderDetailsPresenter(this);

        mOrderID = getIntent().getStringExtra("orderID");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mGoodsType = getIntent().getStringExtra("goodsType");
        mOrderType = getIntent().getStringExtra("orderType");
        payTotal = getIntent().getStringExtra("total");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        // An order without an id cannot be fetched, so the screen closes; finish() only schedules
        // the close, so initView below still runs.
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate reloads the order whenever the screen comes back to
        // the front, for example after PayActivity or ConfirmGoodsOrderActivity closes.
        onRefresh();
    }

    private void initView() {
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        // The tip dialog shown by onChangeStatusConfirm refreshes on confirm, so the screen picks
        // up whatever state the server reached.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                onRefresh();
            }
        });
        initTopLayout();
        initSwipe();
        initOperation();

        preCommitGoodsList = new ArrayList<>();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    /**
     * 初始化订单状态操作
     */
    private void initOperation() {
        // Each tag is the status string changeStatusListener reads with getTag and sends to
        // presenter.changeOrderStatus; the pay and buy buttons carry none because they open other
        // screens instead.
        confirmFetchText.setTag("4");
        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }

    @Override
    public void onRefresh() {
        // Only starts the request; results arrive later through onRequestGoodsOrderDetailsSuccess,
        // and the spinner is driven by showLoading and closeLoading.
        presenter.getGoodsOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        goodsOrderSwipe.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        // Checking isRefreshing first means a request that was not started by a swipe leaves the
        // layout untouched.
        if (goodsOrderSwipe.isRefreshing()) {
            goodsOrderSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onRequestGoodsOrderDetailsSuccess(@NonNull GoodsOrderDetails result) {
        // Each section clears its container before adding rows, so repeated refreshes replace rows
        // instead of stacking them.
        List<GoodsOrderItem> goodsList = result.getGoods_list();
        initGoodsList(goodsList, goodsListLinear);
        List<KeyValue> priceList = result.getPrice_list();
        addView(priceList, priceListLinear);
        List<KeyValue> shippingList = result.getShipping();
        addView(shippingList, shippingMessageCard);
        List<KeyValue> orderList = result.getOrder_info();
        addView(orderList, orderMessageLinear);
        // getMessage() is dereferenced without a check, so the response is expected to always
        // carry a message object.
        String message = result.getMessage().getValue();
        leaveMessageText.setText(message);
        mProjectID = result.getProjects_id();
        // A missing project id only shows a toast; the rest of the page still renders, and buying
        // again would then send an empty "projectID".
        if (TextUtils.isEmpty(mProjectID)) {
            MakeToast.create(ClothesOrderDetailsActivity.this, R.string.toast_server_error);
        }

        KeyValue remark = result.getRemark();
        // The remark card is shown only when the remark exists and has a non-empty title; a remark
        // with a value but no title stays hidden.
        if (remark != null) {
            String title = remark.getTitle();
            if (!TextUtils.isEmpty(title)) {
                remarkCardLinear.setVisibility(View.VISIBLE);
                addRemark(remark);
            } else {
                remarkCardLinear.setVisibility(View.GONE);
            }
        } else {
            remarkCardLinear.setVisibility(View.GONE);
        }

        OrderDetailsStatus orderStatus = result.getOrder_status();
        if (orderStatus != null) {
            statusText.setText(orderStatus.getStatus_str());
            Glide.with(this).load(orderStatus.getStatus_icon())
                    .into(statusIconImage);

            // Boolean.valueOf(String) yields true only for "true" in any letter case; null or any
            // other text gives false, hiding that button.
            boolean canDel = Boolean.valueOf(orderStatus.getCan_del());
            boolean canCancel = Boolean.valueOf(orderStatus.getCan_cancel());
            boolean canRefund = Boolean.valueOf(orderStatus.getCan_refund());
            boolean canSure = Boolean.valueOf(orderStatus.getCan_sure());
            boolean canPay = Boolean.valueOf(orderStatus.getCan_pay());
            boolean canBuy = Boolean.valueOf(orderStatus.getCan_buy());

            // 判断是否有左边的功能
            boolean leftStatus = canDel || canCancel || canRefund;
            // Only one action per side survives: on the left refund outranks cancel, which
            // outranks delete. Example: canDel and canCancel true, canRefund false, so leftStatus
            // is true, the second check clears canDel, and only the cancel button shows.
            if (leftStatus && canRefund) {
                canDel = canCancel = false;
            }
            if (leftStatus && canCancel) {
                canDel = false;
            }

            // 判断是否有右边的功能
            boolean rightStatus = canBuy || canSure || canPay;
            // The right side follows the same rule: pay outranks confirm-fetch, which outranks
            // buy-again. With canSure and canBuy both true and canPay false, only confirm-fetch
            // stays visible.
            if (rightStatus && canPay) {
                canBuy = canSure = false;
            }
            if (rightStatus && canSure) {
                canBuy = false;
            }

            // When neither side has an action the whole row is hidden; otherwise the later writes
            // in this block run, and the last of them leaves the row visible.
            statusOperationLinear.setVisibility(!leftStatus && !rightStatus ? View.GONE : View.VISIBLE);
            if (leftStatus || rightStatus) {
                operationLeftFrame.setVisibility(leftStatus ? View.VISIBLE : View.GONE);
                operationRightFrame.setVisibility(rightStatus ? View.VISIBLE : View.GONE);
                statusOperationLinear.setVisibility(leftStatus && rightStatus ? View.VISIBLE : View.GONE);

                statusOperationLinear.setVisibility(View.VISIBLE);
                refundText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
                payOrderText.setVisibility(canPay ? View.VISIBLE : View.GONE);
                cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
                confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
                deleteOrderText.setVisibility(canDel ? View.VISIBLE : View.GONE);
                buyText.setVisibility(canBuy ? View.VISIBLE : View.GONE);

                // The countdown line is hidden whenever there are actions to show; setTimeDown is
                // what fills it.
                timeDownText.setVisibility(View.GONE);

                // Shared by the four status buttons: it sends the tag of the view passed to it, so
                // each caller hands over its own button rather than the dialog's view.
                final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status = (String) v.getTag();
                        presenter.changeOrderStatus(mOrderID, status, mRemark);
                    }
                };

                // Refund asks for a message first; its text is stored in mRemark before the
                // request goes out, so the request carries the user's reason.
                refundText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageDialog != null) {
                            messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRemark = messageDialog.getContent();
                                    changeStatusListener.onClick(refundText);
                                    messageDialog.dismiss();
                                }
                            });
                            messageDialog.show(R.string.text_title_refund_dialog_message,
                                    R.string.text_hint_refund_dialog_message);
                        }
                    }
                });

                // Same flow as refund, but the cancel button's tag is sent.
                cancelOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageDialog != null) {
                            messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRemark = messageDialog.getContent();
                                    changeStatusListener.onClick(cancelOrderText);
                                    messageDialog.dismiss();
                                }
                            });
                            messageDialog.show(R.string.text_title_cancel_order_dialog_message,
                                    R.string.text_hint_cancel_order_dialog_message);
                        }
                    }
                });

                // Confirm-fetch needs only a yes or no, so a plain AlertDialog guards the request
                // and no remark is collected.
                confirmFetchText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                        builder.setTitle("确认送达？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeStatusListener.onClick(confirmFetchText);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });

                // Delete follows the confirm-fetch flow; when the server reports the deletion,
                // onOrderDelete closes this screen.
                deleteOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                        builder.setTitle("确认删除？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeStatusListener.onClick(deleteOrderText);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });

                // Paying reuses the number, type and total from the launching intent, not values
                // from the latest fetch.
                payOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ClothesOrderDetailsActivity.this, PayActivity.class);
                        intent.putExtra("orderNumber", mOrderNumber);
                        intent.putExtra("orderType", mOrderType);
                        intent.putExtra("total", payTotal);
                        startActivityForResult(intent, 0);
                    }
                });

                // Buying again opens the order confirmation screen with the goods and sums
                // collected by the most recent initGoodsList call.
                buyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                        builder.setTitle("再次购买？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The dialog is dismissed before the new screen starts, so it does
                                // not remain attached to this activity in the background.
                                Intent intent = new Intent(ClothesOrderDetailsActivity.this, ConfirmGoodsOrderActivity.class);
                                intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                                intent.putExtra("type", mGoodsType);
                                intent.putExtra("total", mTotal);
                                intent.putExtra("cutOff", mCutOff);
                                intent.putExtra("projectID", mProjectID);
                                startActivityForResult(intent, 0);
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
            }
        } else {
            // Without a status object no action can be offered, so the whole operation row is
            // hidden.
            statusOperationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Counts down one second and borrows from the minutes when the seconds are already 0.
     */
    private void minusSeconds() {
        if (timeDownSeconds > 0) {
            timeDownSeconds--;
        } else {
            minusMinute();
        }
    }

    /**
     * Borrowing a minute resets seconds to 59; at 0 minutes it borrows from the hours. Example:
     * 01:00:00 goes through minusSeconds and here to minusHour, becoming 00:59:59.
     */
    private void minusMinute() {
        if (timeDownMinutes > 0) {
            timeDownMinutes--;
            timeDownSeconds = 59;
        } else {
            minusHour();
        }
    }

    /**
     * Pads each part to two digits, so 5 hours, 3 minutes and 9 seconds prints as "05:03:09";
     * hours of 100 or more print with three digits.
     */
    private void setTimeDown() {
        String hours = timeDownHours >= 10 ? "" + timeDownHours : "0" + timeDownHours;
        String minutes = timeDownMinutes >= 10 ? "" + timeDownMinutes : "0" + timeDownMinutes;
        String seconds = timeDownSeconds >= 10 ? "" + timeDownSeconds : "0" + timeDownSeconds;
        String time = hours + ":" + minutes + ":" + seconds;
        timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, time));
    }

    /**
     * When hours, minutes and seconds are all 0 nothing is decremented; the order is fetched again
     * so the server decides its new state.
     */
    private void minusHour() {
        if (timeDownHours > 0) {
            timeDownHours--;
            timeDownMinutes = 59;
            timeDownSeconds = 59;
        } else {
            // 调用接口刷新
            onRefresh();
        }
    }


    /**
     * 初始化商品清单
     *
     * @param list   集合
     * @param linear 父布局
     */
    private void initGoodsList(@NonNull List<GoodsOrderItem> list, @NonNull LinearLayout linear) {
        // Totals and the buy-again list are reset first, so each refresh sums only the lines in
        // this response.
        linear.removeAllViews();
        preCommitGoodsList.clear();
        mTotal = 0.0;
        mCutOff = 0.0;
        int listSize = list.size();
        double originTotal = 0;

        // 构建商品集合
        GoodsBean preCommitGoodsBean = new GoodsBean();
        // All lines go into one GoodsBean with an empty category rather than one bean per item.
        preCommitGoodsBean.setCategory(new GoodsCategory());
        List<Goods> dataList = new ArrayList<>();
        preCommitGoodsBean.setDataList(dataList);

        for (int i = 0; i < listSize; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, linear, false);
            ImageView picture = (ImageView) view.findViewById(R.id.image_goods_picture);
            TextView name = (TextView) view.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = (LinearLayout) view.findViewById(R.id.linear_goods_feature);
            TextView priceText = (TextView) view.findViewById(R.id.text_current_price);
            TextView originText = (TextView) view.findViewById(R.id.text_origin_price);
            TextView goodsAmount = (TextView) view.findViewById(R.id.text_amount_goods);
            View divider = view.findViewById(R.id.divider_item_goods_list);

            GoodsOrderItem bean = list.get(i);
            // Images load asynchronously; the row is added to the layout before the picture
            // arrives.
            Glide.with(this).load(bean.getImg_url()).asBitmap().into(picture);
            name.setText(bean.getGood_name());
            priceText.setText(bean.getPromote_price());
            // The original price is drawn struck through beside the promotion price.
            originText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originText.setText(bean.getGood_price());
            List<String> featureList = bean.getTags();
            featureLinear.removeAllViews();
            // The first empty tag ends the loop, so tags after it are not shown; for ["a", "",
            // "b"] only "a" appears.
            for (int j = 0; j < featureList.size(); j++) {
                String feature = featureList.get(j);
                if (TextUtils.isEmpty(feature)) {
                    break;
                }
                PFRegularTextView textView = new PFRegularTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a left gap, so the first lines up with the row's
                // edge.
                if (j != 0) {
                    // 第一个元素不设置leftMargin
                    params.leftMargin = (int) DisplayUtils.convertPixel(this, FEATURE_MARGIN_START);
                }
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setTextSize(FEATURE_TEXT_SIZE);
                textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
                int padding = (int) DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP);
                textView.setPadding(padding, textView.getPaddingTop(),
                        padding, textView.getPaddingBottom());
                textView.setText(feature);
                featureLinear.addView(textView);
            }
            goodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list,
                    bean.getNumber()));
            // The last row hides its own divider because a full-width line is appended after the
            // loop.
            divider.setVisibility(i == listSize - 1 ? View.GONE : View.VISIBLE);

            linear.addView(view);

            // 更新原价合计
            originTotal = NumberUtils.doubleAdd(originTotal,
                    Double.valueOf(bean.getGood_price()));

            // 组建集合
            Goods goods = new Goods();
            // Integer.valueOf and the Double.valueOf calls below throw NumberFormatException when
            // the server sends a number or price that is not numeric text.
            goods.setAmount(Integer.valueOf(bean.getNumber()));
            goods.setId(bean.getId());
            goods.setGoods_id(bean.getGoods_id());
            goods.setGood_price(bean.getGood_price());
            goods.setPromote_price(bean.getPromote_price());
            goods.setTags(bean.getTags());
            goods.setGood_name(bean.getGood_name());
            goods.setImg_url(bean.getImg_url());
            goods.setIs_package(bean.getIs_package());
            dataList.add(goods);

            // 更新价格
            double goodsPrice = NumberUtils.doubleMultiply(Double.valueOf(bean.getGood_price()), goods.getAmount());
            // Both prices are multiplied by the quantity. Example: price "10", promotion "8",
            // number "3" gives 30 and 24, so mCutOff grows by 6 and mTotal by 24.
            double promotePrice = NumberUtils.doubleMultiply(Double.valueOf(bean.getPromote_price()), goods.getAmount());
            // NumberUtils keeps the running sums, each line times its number, in its own add/minus
            // helpers. The results become the "total" and "cutOff" extras for repurchase.
            mCutOff = NumberUtils.doubleAdd(mCutOff, NumberUtils.doubleMinus(goodsPrice, promotePrice));
            mTotal = NumberUtils.doubleAdd(mTotal, promotePrice);

        }
        // Closing divider under the whole goods list, one pixel high and full width.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        linear.addView(view);

        // Added only after the loop, so the bean already holds every line when it enters the list.
        preCommitGoodsList.add(preCommitGoodsBean);
    }

    /**
     * 添加清单中的div
     *
     * @param list   集合
     * @param linear 父布局
     */
    private void addView(List<KeyValue> list, LinearLayout linear) {
        // Builds one SimpleTextCard per entry with a title above its value, separated by inset
        // one-pixel dividers and followed by a full-width closing line.
        linear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            KeyValue message = list.get(i);
            String title = message.getTitle();
            String value = message.getValue();
            // Entries with a null title or an empty value are skipped; an empty but non-null title
            // still gets a card.
            if (title == null || TextUtils.isEmpty(value)) {
                continue;
            }

            SimpleTextCard card = new SimpleTextCard(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            card.setLayoutParams(params);
            card.setTitle(message.getTitle());
            card.setContent(message.getValue());
            card.setTitleTextColor(getResources().getColor(R.color.textLight));
            card.setContentTextColor(getResources().getColor(R.color.textPrimary));
            linear.addView(card);

            // The divider check uses the index in the full list, so when the final entry is
            // skipped, the card before it keeps its divider and the closing line follows it.
            if (i != list.size() - 1) {
                View view = new View(this);
                view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                view.setLayoutParams(viewParams);
                int margin = (int) DisplayUtils.dip2px(this, 15);
                viewParams.setMargins(margin, 0, margin, 0);
                linear.addView(view);
            }
        }
        // This line is added even for an empty list, leaving a container with only the closing
        // divider.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(viewParams);
        linear.addView(view);
    }

    /**
     * 织入备注
     *
     * @param remark 备注对象
     */
    private void addRemark(@NonNull KeyValue remark) {
        // The remark card holds a single text view, rebuilt on every refresh so that old remarks
        // do not pile up.
        remarkLinear.removeAllViews();
        String remarkTitle = remark.getTitle();
        String remarkValue = remark.getValue();
        remarkTitleText.setTitle(remarkTitle);
        PFRegularTextView textView = new PFRegularTextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        int padding = (int) DisplayUtils.dip2px(this, 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMinHeight((int) DisplayUtils.dip2px(this, 44));
        textView.setText(remarkValue);
        remarkLinear.addView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter stop delivering callbacks to this finished activity.
        presenter.detachView(this);
    }

    @Override
    public void onChangeStatusSuccess(String message) {
        // The server's message is shown as is, then the order is fetched again so the buttons
        // match the new status.
        MakeToast.create(this, message);
        onRefresh();
    }

    @Override
    public void onChangeStatusConfirm(String title) {
        // The presenter supplies the title; the body is a fixed string, and confirming the dialog
        // refreshes the page.
        confirmDialog.show(title, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onOrderDelete() {
        // A deleted order has nothing left to show, so the screen closes.
        finish();
    }

}
