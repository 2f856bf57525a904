/*
 * Shows the details of one breakfast order and lets the user act on it. The order id and a few
 * values come from the launching Intent. Each resume or pull-to-refresh asks the presenter to load
 * the details, and the presenter answers through the view callbacks.
 * onRequestBreakfastOrderDetailsSuccess rebuilds the goods rows, the key/value cards, the remark
 * card, the status header and the action buttons. Status actions go through
 * presenter.changeOrderStatus with a string tag, and a successful change reloads the screen. For
 * payable orders a per-second countdown is kept in three int fields, driven by a Handler, and
 * cleared on every load and on destroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsGoodsList;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.model.api.bean.goods.OrderDetailsStatus;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view (loading indicator, load result, status-change results) and as the
 * pull-to-refresh listener, so that a swipe and a presenter reload share one entry point,
 * onRefresh.
 */
public class BreakfastOrderDetailsActivity extends BaseActivity
        implements IBreakfastOrderDetailsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Horizontal padding in dp for goods rows, inset dividers and the remark text; converted with
     * DisplayUtils.dip2px at each use.
     */
    private static final int SCREEN_PADDING_DP = 15;

    // 子视图的间距
    private static final int BREAKFAST_MESSAGE_INTERVAL_DP = 10;

    // 内容文字大小
    private static final int BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE = 13;

    // 标题文字大小
    private static final int BREAKFAST_MESSAGE_TITLE_TEXT_SIZE = 11;

    // 标题栏布局
    @BindView(R.id.top_layout_activity_breakfast_order_details)
    TopLayout topLayout;

    // 下拉刷新
    @BindView(R.id.swipe_activity_breakfast_order_details)
    SwipeRefreshLayout goodsOrderSwipe;

    /**
     * Filled by Glide from the status icon address in each load result.
     */
    @BindView(R.id.image_status_activity_breakfast_order_details)
    ImageView statusIconImage;

    // 状态标题
    @BindView(R.id.text_status_activity_breakfast_order_details)
    PFRegularTextView statusText;

    // 关闭倒计时
    @BindView(R.id.text_time_down_activity_breakfast_order_details)
    TextView timeDownText;

    // 订单列表
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsListLinear;

    // 价格
    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;

    // 收货人信息
    @BindView(R.id.linear_contact_message)
    LinearLayout contactMessageCard;

    // 送餐信息
    @BindView(R.id.linear_breakfast_message)
    LinearLayout breakfastMessageCard;

    // 订单信息
    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;

    // 操作按钮
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    /**
     * Shown only when the pay, confirm-fetch or buy flag survives the priority rules in the load
     * callback; the left frame follows the delete, cancel and refund flags in the same way.
     */
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;
    /**
     * Row holding both operation frames; hidden entirely when the order status is missing or no
     * action flag is set.
     */
    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    /**
     * The delete, cancel, refund and confirm-fetch texts carry status-code tags from
     * initOperation; pay and buy carry none because they open other screens.
     */
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;

    /**
     * Receives result.getMessage().getValue() on every load.
     */
    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;
    /**
     * Whole remark card; its title goes into remarkTitleText and its value into a text view added
     * to remarkLinear by addRemark.
     */
    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;

    @BindView(R.id.text_remark_card_title_activity_breakfast_order_details)
    CardTitleView remarkTitleText;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;

    /**
     * Single free-text dialog shared by refund and cancel; each button replaces its confirm
     * listener before showing it, so the text always goes to the button that opened it.
     */
    private MessageDialog messageDialog;
    /**
     * Shown by onChangeStatusConfirm; its confirm button dismisses it and reloads the order.
     */
    private TipConfirmDialog confirmDialog;

    /**
     * Created in onCreate and detached in onDestroy; every load and status change goes through it.
     */
    private BreakfastOrderDetailsPresenter presenter;

    /**
     * Read from the "orderID" extra; an empty value finishes the activity.
     */
    private String mOrderID;
    /**
     * Passed unchanged to PayActivity together with mTotal.
     */
    private String mOrderNumber;
    private String mTotal;
    /**
     * Both come from extras as strings. The countdown starts only when both are non-empty, and
     * only mEndTime is parsed, as seconds since the epoch.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Holds the text last entered in messageDialog and is sent with every status change. Delete
     * and confirm-fetch do not prompt, so they send whatever an earlier dialog left, or null if
     * none was used.
     */
    private String mRemark;

    /**
     * Remaining payment time. These fields are written by the load callback and the minus*
     * helpers, and read by setTimeDown and the countdown runnable.
     */
    private int timeDownHours;
    private int timeDownMinutes;
    private int timeDownSeconds;

    // 倒计时的Handler，每次加载前清空
    private final Handler timeDownHandler = new Handler();

    /**
     * setContentView must run before ButterKnife.bind, or the bound fields stay null. finish()
     * does not return early, so initView still runs. Android then skips onStart and onResume for a
     * finishing activity, so no load is requested.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_order_details);
        ButterKnife.bind(this);
        presenter = new BreakfastOrderDetailsPresenter(this);
        mOrderID = getIntent().getStringExtra("orderID");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mTotal = getIntent().getStringExtra("total");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        // 检验订单ID是否为空
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }
        initView();
    }

    /**
     * Reloading here keeps the status current after returning from PayActivity or the breakfast
     * screen, and also covers the first display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Builds the dialogs before any load can show them; the confirm dialog's listener closes it
     * and triggers a reload.
     */
    private void initView() {
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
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
    }


    // 标题栏布局
    private void initTopLayout() {
        topLayout.init(this);
    }

    // 刷新设置
    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    // 操作按钮
    private void initOperation() {
        confirmFetchText.setTag("4");
        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }


    // 刷新回调
    @Override
    public void onRefresh() {
        // Single reload path, used by the swipe, onResume, the confirm dialog, a successful status
        // change and the end of the countdown.
        presenter.getBreakfastOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        // The presenter calls this before loading so the spinner also shows for loads not started
        // by a swipe.
        goodsOrderSwipe.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        // Guarded so that a load finishing after the user has already released the spinner does
        // not reset it again.
        if (goodsOrderSwipe.isRefreshing()) {
            goodsOrderSwipe.setRefreshing(false);
        }
    }


    @Override
    public void onRequestBreakfastOrderDetailsSuccess(@NonNull BreakfastOrderDetails result) {
        // 停止上一次加载的倒计时
        timeDownHandler.removeCallbacksAndMessages(null);

        // 商品列表
        List<BreakfastOrderDetailsGoodsList> goodsList = result.getGoods_list();
        // Each section builder clears its container first, so a reload replaces the rows instead
        // of appending. Each list passed to a builder must be non-null.
        initGoodsList(goodsList, goodsListLinear);

        // 价格
        List<KeyValue> priceList = result.getPrice_list();
        // Price, shipping, order-info and delivery-time lists all use the same title/value card
        // builder.
        addView(priceList, priceListLinear);

        // 收货人信息
        List<KeyValue> shippingList = result.getShipping();
        addView(shippingList, contactMessageCard);

        // 订单信息
        List<KeyValue> orderList = result.getOrder_info();
        addView(orderList, orderMessageLinear);

        //早餐时间
        List<KeyValue> arriveList = result.getArritive_type();
        addView(arriveList, breakfastMessageCard);

        // 留言
        String message = result.getMessage().getValue();
        // getMessage() is dereferenced directly, so the result must always carry a message object.
        leaveMessageText.setText(message);

        // 备注
        KeyValue remark = result.getRemark();
        // The remark card is shown only when the title is non-empty.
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
        // 订单状态部分
        OrderDetailsStatus orderStatus = result.getOrder_status();

        // With no status object the operation row is hidden, while the status text and icon keep
        // their earlier content.
        if (orderStatus != null) {
            statusText.setText(orderStatus.getStatus_str());
            Glide.with(this).load(orderStatus.getStatus_icon()).into(statusIconImage);

            // Raw capability flags from the server; the two blocks below reduce each group to at
            // most one action.
            boolean canDel = Boolean.valueOf(orderStatus.getCan_del());
            boolean canCancel = Boolean.valueOf(orderStatus.getCan_cancel());
            boolean canRefund = Boolean.valueOf(orderStatus.getCan_refund());
            boolean canSure = Boolean.valueOf(orderStatus.getCan_sure());
            boolean canPay = Boolean.valueOf(orderStatus.getCan_pay());
            boolean canBuy = Boolean.valueOf(orderStatus.getCan_buy());

            // 单独处理两个按钮显示的问题
            boolean leftStatus = canDel || canCancel || canRefund;
            // Left group priority is refund, then cancel, then delete. For example, canDel=true
            // and canCancel=true with canRefund=false leave only cancel; adding canRefund=true
            // leaves only refund.
            if (leftStatus) {
                if (canRefund) {
                    canDel = false;
                    canCancel = false;
                }
                if (canCancel) {
                    canDel = false;
                }
            }

            boolean rightStatus = canBuy || canSure || canPay;
            // Right group priority is pay, then confirm fetch, then buy. For example, canSure and
            // canBuy both true leave only confirm; canPay clears both.
            if (rightStatus) {
                if (canPay) {
                    canBuy = false;
                    canSure = false;
                }
                if (canSure) {
                    canBuy = false;
                }
            }

            // The final setVisibility call in this branch leaves the row visible whenever either
            // slot has an action.
            statusOperationLinear.setVisibility((leftStatus || rightStatus) ? View.VISIBLE : View.GONE);
            if (leftStatus || rightStatus) {
                operationLeftFrame.setVisibility(leftStatus ? View.VISIBLE : View.GONE);
                operationRightFrame.setVisibility(rightStatus ? View.VISIBLE : View.GONE);

                statusOperationLinear.setVisibility(leftStatus && rightStatus ? View.VISIBLE : View.GONE);

                statusOperationLinear.setVisibility(View.VISIBLE);

                // Each text follows its flag after the priority pass, so each frame shows at most
                // one action.
                refundText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
                payOrderText.setVisibility(canPay ? View.VISIBLE : View.GONE);
                cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
                confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
                deleteOrderText.setVisibility(canDel ? View.VISIBLE : View.GONE);
                buyText.setVisibility(canBuy ? View.VISIBLE : View.GONE);

                // 待付款状态需要查看是否需要显示支付的倒计时
                if (canPay && !TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    // Long.valueOf throws NumberFormatException for a non-numeric end time; the
                    // value in seconds is scaled to milliseconds.
                    Date endDate = new Date(Long.valueOf(mEndTime) * 1000);
                    Date nowDate = new Date();
                    if (nowDate.before(endDate)) {
                        timeDownText.setVisibility(View.VISIBLE);
                        // 倒计时

                        long distance = (Long.valueOf(mEndTime) * 1000 - System.currentTimeMillis()) / 1000;
                        // The cast applies to distance before the division. Worked example: 3725 s
                        // remaining gives hours 1, remainder 125, minutes 2, seconds 5.
                        timeDownHours = (int) distance / 3600;
                        distance = distance % 3600;
                        timeDownMinutes = (int) (distance / 60);
                        timeDownSeconds = (int) (distance % 60);
                        // Less than one whole second left rounds to 0:00:00, and a reload is
                        // requested instead of starting a timer.
                        if (timeDownSeconds != 0 || timeDownMinutes != 0 || timeDownHours != 0) {
                            // One decrement happens before the first display, so 01:02:05 is first
                            // shown as 01:02:04.
                            minusSeconds();
                            setTimeDown();
                            // finished is captured before decrementing. At 00:00:01 a tick shows
                            // 00:00:00 and reposts. The next tick sees finished, and minusSeconds
                            // cascades to minusHour, which reloads; the runnable then stops
                            // reposting.
                            Runnable timeDownRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    boolean finished = timeDownSeconds == 0 && timeDownMinutes == 0 && timeDownHours == 0;
                                    minusSeconds();
                                    setTimeDown();
                                    // The runnable reposts itself every second until the
                                    // countdown has ended. Each successful load clears the
                                    // previous chain before starting its own.
                                    if (!finished) {
                                        timeDownHandler.postDelayed(this, 1000);
                                    }
                                }
                            };
                            // The first tick runs one second after the initial display.
                            timeDownHandler.postDelayed(timeDownRunnable, 1000);
                        } else {
                            onRefresh();
                        }
                    }
                } else {
                    timeDownText.setVisibility(View.GONE);
                }

                // Reads the tag of the view passed in. The dialog callbacks pass the button
                // explicitly, so the tag belongs to the button and not to the dialog's own view.
                final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status = (String) v.getTag();
                        presenter.changeOrderStatus(mOrderID, status, mRemark);
                    }
                };

                // Refund asks for a reason first; on confirm the entered text becomes mRemark and
                // the status change is sent with tag "3".
                refundText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageDialog != null) {
                            messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRemark = messageDialog.getContent();
                                    changeStatusListener.onClick(refundText);
                                }
                            });
                            messageDialog.show(R.string.text_title_refund_dialog_message, R.string.text_hint_refund_dialog_message);
                        }

                    }
                });

                // Cancel mirrors refund but sends tag "2", with its own dialog title and hint.
                cancelOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageDialog != null) {
                            messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRemark = messageDialog.getContent();
                                    changeStatusListener.onClick(cancelOrderText);
                                }
                            });
                            messageDialog.show(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);
                        }
                    }
                });

                // Confirm fetch uses a plain yes/no dialog and no reason prompt; a positive answer
                // sends tag "4" with the current mRemark.
                confirmFetchText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder deleteConfirm = new AlertDialog.Builder(BreakfastOrderDetailsActivity.this);
                        deleteConfirm.setTitle("确认送达？");
                        deleteConfirm.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeStatusListener.onClick(confirmFetchText);
                                dialog.dismiss();
                            }
                        });
                        deleteConfirm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        deleteConfirm.show();
                    }
                });

                // Delete uses the same yes/no pattern with tag "1".
                deleteOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder deleteConfirm = new AlertDialog.Builder(BreakfastOrderDetailsActivity.this);
                        deleteConfirm.setTitle("确认删除？");
                        deleteConfirm.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeStatusListener.onClick(deleteOrderText);
                                dialog.dismiss();
                            }
                        });
                        deleteConfirm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        deleteConfirm.show();
                    }
                });

                // Opens PayActivity with the order number and total from the extras and a fixed
                // "orderType" of "14"; the status reload happens in onResume on return.
                payOrderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BreakfastOrderDetailsActivity.this, PayActivity.class);
                        intent.putExtra("orderNumber", mOrderNumber);
                        intent.putExtra("orderType", "14");
                        intent.putExtra("total", mTotal);
                        startActivityForResult(intent, 0);
                    }
                });

                // Starts the breakfast screen with "type" "4" for a repeat purchase; this screen
                // stays on the back stack.
                buyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BreakfastOrderDetailsActivity.this, FunctionBreakfastActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }
                });
            }
        } else {
            // A missing status hides all actions; it does not touch the countdown text.
            statusOperationLinear.setVisibility(View.GONE);
        }
    }


    /**
     * Borrow chain: a zero seconds field falls through to minusMinute, then minusHour. Example:
     * 01:00:00 becomes 00:59:59.
     */
    private void minusSeconds() {
        if (timeDownSeconds > 0) {
            timeDownSeconds--;
        } else {
            minusMinute();
        }
    }

    /**
     * Borrows one minute and refills seconds to 59; at zero minutes it defers to minusHour.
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
     * Zero-pads each field to two digits, for example 1:2:5 becomes "01:02:05"; hours of 100 or
     * more print in full. The string resource supplies the surrounding wording.
     */
    private void setTimeDown() {
        String hours = timeDownHours >= 10 ? timeDownHours + "" : "0" + timeDownHours;
        String minutes = timeDownMinutes >= 10 ? timeDownMinutes + "" : "0" + timeDownMinutes;
        String seconds = timeDownSeconds >= 10 ? timeDownSeconds + "" : "0" + timeDownSeconds;
        String timeDownString = hours + ":" + minutes + ":" + seconds;
        timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDownString));
    }

    /**
     * At 0:00:00 the values stay at zero and a reload is requested instead of going negative.
     */
    private void minusHour() {
        if (timeDownHours > 0) {
            timeDownHours--;
            timeDownMinutes = 59;
            timeDownSeconds = 59;
        } else {
            // 倒计时结束
            onRefresh();
        }
    }


    // 商品部分
    private void initGoodsList(@NonNull List<BreakfastOrderDetailsGoodsList> list, @NonNull LinearLayout linear) {

        // Builds one block per day: a title row, then one row per item, with a divider between
        // blocks but none after the last.
        linear.removeAllViews();

        // 获取子视图间距
        int interval = (int) DisplayUtils.dip2px(this, BREAKFAST_MESSAGE_INTERVAL_DP);

        // 原价总计
        double originTotal = 0;

        // Read once; the divider test compares against it to skip the last group.
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            BreakfastOrderDetailsGoodsList goodsBean = list.get(i);
            String title = goodsBean.getDate_week();

            PFRegularTextView textView = new PFRegularTextView(this);
            textView.setText(title);
            textView.setTextColor(getResources().getColor(R.color.textDark));
            textView.setTextSize(BREAKFAST_MESSAGE_TITLE_TEXT_SIZE);
            textView.setIncludeFontPadding(false);
            textView.setLineSpacing(0, 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = interval;

            // Computed per group; the same padding is applied to the day title and to each item
            // row.
            int padding = (int) DisplayUtils.dip2px(this, SCREEN_PADDING_DP);

            textView.setLayoutParams(params);
            textView.setPadding(padding, 0, padding, 0);

            linear.addView(textView);

            // getGood_list() must be non-null for every group.
            int size = goodsBean.getGood_list().size();

            for (int j = 0; j < size; j++) {
                GoodsOrderItem goods = goodsBean.getGood_list().get(j);
                // Copies the order item into a Goods bean. Integer.valueOf requires a numeric
                // quantity string, or the whole rebuild throws.
                Goods bean = new Goods();

                bean.setAmount(Integer.valueOf(goods.getNumber()));
                bean.setId(goods.getId());
                bean.setGoods_id(goods.getGoods_id());
                bean.setGood_price(goods.getGood_price());
                bean.setPromote_price(goods.getPromote_price());
                bean.setTags(goods.getTags());
                bean.setGood_name(goods.getGood_name());
                bean.setImg_url(goods.getImg_url());
                bean.setIs_package(goods.getIs_package());

                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = interval;
                // 末尾添加底部间距
                if (j == size - 1) {
                    linearParams.bottomMargin = interval;
                } else {
                    linearParams.bottomMargin = 0;
                }
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setWeightSum(6f);
                linearLayout.setPadding(padding, 0, padding, 0);

                String name = bean.getGood_name();// 商品名称
                int amount = bean.getAmount();// 商品数量
                // A promote price of zero or less means no promotion, and the regular price is
                // used. Example: regular 12, promote 0, amount 2 gives a total of 24.
                double promotePrice = Double.valueOf(bean.getPromote_price());
                double price = promotePrice <= 0 ? Double.valueOf(bean.getGood_price()) : promotePrice;//商品价格
                double total = price * amount;// 价格总和

                // 添加商品名称
                PFRegularTextView nameText = new PFRegularTextView(this);
                nameText.setText(title);
                // Weights 4:1:1 against a weight sum of 6 split each row into name, quantity and
                // price columns.
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
                nameText.setLayoutParams(nameParams);
                nameText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                nameText.setTextColor(getResources().getColor(R.color.textPrimary));
                nameText.setText(name);
                nameText.setLineSpacing(0, 0);
                nameText.setMaxLines(1);
                nameText.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(nameText);

                // 添加商品数量
                PFRegularTextView amountText = new PFRegularTextView(this);
                amountText.setText(title);

                LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

                amountText.setLayoutParams(amountParams);
                amountText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                amountText.setTextColor(getResources().getColor(R.color.textPrimary));
                amountText.setText(getString(R.string.symbol_amount, amount));
                amountText.setLineSpacing(0, 0);
                linearLayout.addView(amountText);

                // 添加商品价格
                PFRegularTextView priceText = new PFRegularTextView(this);
                priceText.setText(title);
                priceText.setTextColor(getResources().getColor(R.color.textPrimary));
                priceText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                // DecimalFormat "0.00" always shows two decimals, for example 3.5 × 3 prints
                // "10.50".
                priceText.setText(String.valueOf(new DecimalFormat("0.00").format(total)));
                priceText.setLineSpacing(0, 0);
                LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                priceText.setLayoutParams(priceParams);
                linearLayout.addView(priceText);

                linear.addView(linearLayout);

                originTotal = NumberUtils.doubleAdd(originTotal, Double.valueOf(bean.getGood_price()));
            }

            // 除了最后一个，其余添加下划线
            if (i != listSize - 1) {
                // One-pixel divider spanning the full width between day blocks.
                View view = new View(this);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                view.setLayoutParams(dividerParams);
                view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                linear.addView(view);
            }

        }

    }


    /**
     * Adds a SimpleTextCard only for entries with a non-null title and a non-empty value. An inset
     * divider follows each card that is not at the last index, and a full-width divider is always
     * appended. An empty list yields just that final divider.
     */
    private void addView(List<KeyValue> list, LinearLayout linear) {
        linear.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            KeyValue message = list.get(i);
            String title = message.getTitle();
            String value = message.getValue();
            if (title != null && !TextUtils.isEmpty(value)) {
                SimpleTextCard card = new SimpleTextCard(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                card.setLayoutParams(params);
                card.setTitle(message.getTitle());
                card.setContent(message.getValue());
                card.setTitleTextColor(getResources().getColor(R.color.textLight));
                card.setContentTextColor(getResources().getColor(R.color.textPrimary));
                linear.addView(card);
                if (i != list.size() - 1) {
                    View view = new View(this);
                    view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    view.setLayoutParams(viewParams);
                    // The inset matches the screen padding so the divider lines up with the card
                    // text.
                    int padding = (int) DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
                    viewParams.setMargins(padding, 0, padding, 0);
                    linear.addView(view);
                }
            }
        }

        // Closing divider, added even when no card was created.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(viewParams);
        linear.addView(view);
    }


    /**
     * Called only when the remark title is non-empty. It clears earlier content, sets the card
     * title, and adds one padded text view for the value.
     */
    private void addRemark(@NonNull KeyValue remark) {

        remarkLinear.removeAllViews();

        String remarkTitle = remark.getTitle();
        String remarkValue = remark.getValue();

        remarkTitleText.setTitle(remarkTitle);
        PFRegularTextView textView = new PFRegularTextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        int padding = (int) DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Minimum height of 44 dp keeps a short or empty remark at a fixed row height.
        textView.setMinHeight((int) DisplayUtils.dip2px(this, 44f));
        textView.setText(remarkValue);
        remarkLinear.addView(textView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so that it can neither touch views nor request a
        // reload after the screen is gone.
        timeDownHandler.removeCallbacksAndMessages(null);
        presenter.detachView(this);
    }

    @Override
    public void onChangeStatusSuccess(String message) {
        MakeToast.create(this, message);
        onRefresh();
    }

    @Override
    public void onChangeStatusConfirm(String title) {
        confirmDialog.show(title, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onOrderDelete() {
        finish();
    }
}
