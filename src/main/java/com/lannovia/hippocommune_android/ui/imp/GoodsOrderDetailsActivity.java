/*
 * Shows the details of one goods order, fetched through the presenter by the order ID passed in
 * the launch intent on every resume and every pull-to-refresh. Each successful load rebuilds the
 * screen from the result: goods rows, price, shipping and order-info cards, leave message, remark
 * and a bar of status buttons. Refund, cancel, confirm and delete send a tag code, plus any typed
 * remark, to presenter.changeOrderStatus. Pay opens PayActivity. Buy again opens
 * ConfirmGoodsOrderActivity with goods and sums that initGoodsList rebuilt on the latest load. The
 * fields preCommitGoodsList, mTotal, mCutOff and mRemark are shared between the load callbacks and
 * the button handlers.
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
import android.view.ViewGroup;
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
 * Implements the order-details view callbacks (loading state, loaded details, status-change
 * results) and serves as its own swipe refresh listener, so a pull gesture and onResume take the
 * same path through onRefresh.
 */
public class GoodsOrderDetailsActivity extends BaseActivity implements IGoodsOrderDetailsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Left margin in dp placed before every feature tag except the first; converted to pixels with
     * DisplayUtils.convertPixel when each tag is built.
     */
    private static final float FEATURE_MARGIN_START = 20.0f;
    /**
     * Horizontal padding in dp on each side of a feature tag; the tag's vertical padding is left
     * as it was.
     */
    private static final float FEATURE_PADDING_DIP = 2.0f;
    /**
     * Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
     */
    private static final float FEATURE_TEXT_SIZE = 9.0f;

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

    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;

    @BindView(R.id.linear_shipping_message)
    LinearLayout shippingMessageCard;

    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;

    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;

    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;
    @BindView(R.id.text_remark_card_title_activity_goods_order_details)
    CardTitleView remarkTitleText;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;

    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;

    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    // 再次购买按钮
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;

    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    private GoodsOrderDetailsPresenter presenter;

    /**
     * Required extra: if it is empty the activity finishes, and it is the key for every load and
     * status change.
     */
    private String mOrderID;
    /**
     * Forwarded unchanged to PayActivity together with payTotal and mOrderType; these three values
     * come from the launch intent, not from the loaded details.
     */
    private String mOrderNumber;
    private String payTotal;
    /**
     * Filled from each loaded result and forwarded as "projectID" when buying again; an empty
     * value only raises a toast.
     */
    private String mProjectID;
    private String mOrderType;
    /**
     * Forwarded as the "type" extra to ConfirmGoodsOrderActivity.
     */
    private String mGoodsType;

    /**
     * Text typed into messageDialog for a refund or a cancel. It is sent with every status change,
     * and nothing here clears it, so a later confirm or delete carries the last typed text.
     */
    private String mRemark;
    private MessageDialog messageDialog;

    /**
     * Shown by onChangeStatusConfirm; its confirm button dismisses it and reloads the details.
     */
    private TipConfirmDialog confirmDialog;

    /**
     * After each load, holds exactly one GoodsBean that carries every item of the order, ready to
     * be passed to ConfirmGoodsOrderActivity.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;
    /**
     * Sum of promote_price times quantity over all items, reset and recomputed on each load.
     */
    private Double mTotal = 0.0;
    /**
     * Sum of (good_price minus promote_price) times quantity over all items, reset and recomputed
     * on each load.
     */
    private Double mCutOff = 0.0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_details);
        ButterKnife.bind(this);

        presenter = new GoodsOrderDetailsPresenter(this);

        // Extra keys here must match the ones used by whatever starts this screen; a missing extra
        // is simply null.
        mOrderID = getIntent().getStringExtra("orderID");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        payTotal = getIntent().getStringExtra("total");
        mOrderType = getIntent().getStringExtra("orderType");
        mGoodsType = getIntent().getStringExtra("goodsType");
        // finish() does not return from onCreate, so initView below still runs even when the order
        // ID is missing.
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, including when PayActivity or
        // ConfirmGoodsOrderActivity closes, so a paid or reordered state appears without a
        // separate result handler.
        onRefresh();
    }

    private void initView() {
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        // After the presenter asks for a confirmation, pressing confirm only dismisses and
        // refreshes; it sends no further status change.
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

        // The list must exist before the first load callback, because initGoodsList clears it
        // instead of creating it.
        preCommitGoodsList = new ArrayList<>();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    private void initOperation() {
        // Tags are the status codes that changeStatusListener sends to the presenter: "4" confirm
        // delivery, "1" delete, "2" cancel, "3" refund. The pay and buy buttons have no tag
        // because they open other screens.
        confirmFetchText.setTag("4");
        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }

    @Override
    public void onRefresh() {
        // Shared by the swipe gesture, onResume, the confirm dialog and onChangeStatusSuccess;
        // each call fetches the whole order again.
        presenter.getGoodsOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        goodsOrderSwipe.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        // Only turns the spinner off when it is showing, so a load that was never shown as
        // refreshing stays as it is.
        if (goodsOrderSwipe.isRefreshing()) {
            goodsOrderSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onRequestGoodsOrderDetailsSuccess(@NonNull GoodsOrderDetails result) {
        // 加载列表和商品信息
        List<GoodsOrderItem> goodsList = result.getGoods_list();
        initGoodsList(goodsList, goodsListLinear);

        // 加载显示价格的部分
        List<KeyValue> priceList = result.getPrice_list();
        addView(priceList, priceListLinear);

        // 加载显示物流消息的部分
        List<KeyValue> shippingList = result.getShipping();
        addView(shippingList, shippingMessageCard);

        // 加载订单信息的部分
        List<KeyValue> orderList = result.getOrder_info();
        addView(orderList, orderMessageLinear);

        // 加载留言的部分
        String message = result.getMessage().getValue();
        leaveMessageText.setText(message);

        // 项目id
        mProjectID = result.getProjects_id();
        // A missing project ID only raises a toast. Rendering continues, and buying again would
        // pass the empty ID on.
        if (TextUtils.isEmpty(mProjectID)) {
            MakeToast.create(this, R.string.toast_server_error);
        }

        // 加载备注
        KeyValue remark = result.getRemark();
        // The remark card is shown only when the remark exists and has a non-empty title;
        // otherwise the whole card is hidden.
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
            // Glide loads the status icon from the server value asynchronously into the header
            // image.
            Glide.with(this).load(orderStatus.getStatus_icon()).into(statusIconImage);

            boolean leftStatus = false;
            boolean rightStatus = false;
            // Boolean.valueOf(String) is true only for "true" in any letter case; null or any
            // other text counts as false.
            boolean canDel = Boolean.valueOf(orderStatus.getCan_del());
            boolean canCancel = Boolean.valueOf(orderStatus.getCan_cancel());
            boolean canRefund = Boolean.valueOf(orderStatus.getCan_refund());
            boolean canSure = Boolean.valueOf(orderStatus.getCan_sure());
            boolean canPay = Boolean.valueOf(orderStatus.getCan_pay());
            boolean canBuy = Boolean.valueOf(orderStatus.getCan_buy());

            // The bar has two slots, each showing at most one button. Left priority is refund,
            // then cancel, then delete; right priority is pay, then confirm, then buy again.
            // Example: canDel and canRefund both true give a visible left slot with only the
            // refund button.
            if (canDel || canCancel || canRefund) {
                leftStatus = true;
            }
            if (leftStatus && canRefund) {
                canDel = false;
                canCancel = false;
            }
            if (leftStatus && canCancel) {
                canDel = false;
            }
            if (canBuy || canSure || canPay) {
                rightStatus = true;
            }
            if (rightStatus && canPay) {
                canBuy = false;
                canSure = false;
            }
            if (rightStatus && canSure) {
                canBuy = false;
            }
            statusOperationLinear.setVisibility(leftStatus || rightStatus ? View.VISIBLE : View.GONE);
            // With no allowed action the bar stays hidden and the method returns, so the buttons'
            // visibility and listeners are left as the previous load set them.
            if (!leftStatus && !rightStatus) {
                return;
            }
            operationLeftFrame.setVisibility(leftStatus ? View.VISIBLE : View.GONE);
            operationRightFrame.setVisibility(rightStatus ? View.VISIBLE : View.GONE);
            statusOperationLinear.setVisibility((leftStatus && rightStatus)? View.VISIBLE : View.GONE);

            statusOperationLinear.setVisibility(View.VISIBLE);
            refundText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
            payOrderText.setVisibility(canPay ? View.VISIBLE : View.GONE);
            cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
            confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
            deleteOrderText.setVisibility(canDel ? View.VISIBLE : View.GONE);
            buyText.setVisibility(canBuy ? View.VISIBLE : View.GONE);
            // The countdown text is hidden on every load that reaches this point.
            timeDownText.setVisibility(View.GONE);

            // Reads the status code from the tag of the view it receives, so callers pass the
            // action button itself, not the dialog's view. mRemark is read when the click happens,
            // not when the listener is created.
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = (String)v.getTag();
                    presenter.changeOrderStatus(mOrderID, status, mRemark);
                }
            };

            // 状态操作按钮的点击事件监听
            refundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built in initView, so it is non-null once onCreate has run.
                    if (messageDialog != null) {
                        // 退单
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The typed text must be stored before the status call, because
                                // changeStatusListener sends mRemark with the request.
                                mRemark = messageDialog.getContent();
                                changeStatusListener.onClick(refundText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_refund_dialog_message
                                , R.string.text_hint_refund_dialog_message);
                    }
                }
            });
            cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) {
                        // 取消订单
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemark = messageDialog.getContent();
                                changeStatusListener.onClick(cancelOrderText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_cancel_order_dialog_message
                                , R.string.text_hint_cancel_order_dialog_message);
                    }
                }
            });
            confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the positive button sends tag "4"; the negative button just closes the
                    // dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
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
            deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
                    // Only the positive button sends tag "1"; a successful delete is expected to
                    // come back through onOrderDelete, which closes this screen.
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
            payOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 0 is used for both launched screens; the result is picked up by
                    // the reload in onResume.
                    Intent intent = new Intent(GoodsOrderDetailsActivity.this, PayActivity.class);
                    intent.putExtra("orderNumber", mOrderNumber);
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("total", payTotal);
                    startActivityForResult(intent, 0);
                }
            });
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
                    // Passes the goods, totals and project of the most recent load, so a stale or
                    // empty list is sent if no load has succeeded since the screen opened.
                    builder.setTitle("再次购买？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(GoodsOrderDetailsActivity.this, ConfirmGoodsOrderActivity.class);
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
        } else {
            statusOperationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 加载商品列表和价格
     *
     * @param list   商品数据
     * @param linear 容器
     */
    private void initGoodsList(@NonNull List<GoodsOrderItem> list,
                               @NonNull LinearLayout linear) {
        // Clearing the rows, the list and both sums first means a refresh rebuilds everything
        // instead of adding to the previous load.
        linear.removeAllViews();
        preCommitGoodsList.clear();
        mTotal = 0.0;
        mCutOff = 0.0;
        int listSize = list.size();
        double originTotal = 0.0;
        // All items share one GoodsBean with an empty GoodsCategory, so one order becomes a single
        // group in preCommitGoodsList.
        GoodsBean preCommitGoodsBean = new GoodsBean();
        preCommitGoodsBean.setCategory(new GoodsCategory());
        List<Goods> dataList = new ArrayList<>();
        preCommitGoodsBean.setDataList(dataList);

        for (int index = 0; index < listSize; index++) {
            // 用于显示界面的数据
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, linear, false);
            ImageView picture = (ImageView) view.findViewById(R.id.image_goods_picture);
            TextView name = (TextView) view.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = (LinearLayout) view.findViewById(R.id.linear_goods_feature);
            TextView priceText = (TextView) view.findViewById(R.id.text_current_price);
            TextView originText = (TextView) view.findViewById(R.id.text_origin_price);
            TextView goodsAmount = (TextView) view.findViewById(R.id.text_amount_goods);
            View divider = view.findViewById(R.id.divider_item_goods_list);

            // 用于预存订单的信息
            GoodsOrderItem bean = list.get(index);
            // 加载图片, 名称, 价格
            Glide.with(this).load(bean.getImg_url()).asBitmap().into(picture);
            name.setText(bean.getGood_name());
            priceText.setText(bean.getPromote_price());
            // Setting the paint flags replaces all existing flags with anti-aliasing plus
            // strike-through, so the original price is drawn crossed out.
            originText.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            originText.setText(bean.getGood_price());

            // 加载特征
            List<String> featureList = bean.getTags();
            featureLinear.removeAllViews();
            // Tags are added in order until the first empty one; that tag and every tag after it
            // are not shown.
            for (int i = 0; i < featureList.size(); i++) {
                String feature = featureList.get(i);
                if (TextUtils.isEmpty(feature)) {
                    break;
                }
                PFRegularTextView textView = new PFRegularTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get the left margin, so the first tag sits flush with
                // the start of the row.
                if (i != 0) {
                    params.leftMargin = (int) DisplayUtils.convertPixel(this,
                            FEATURE_MARGIN_START);
                }
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setTextSize(FEATURE_TEXT_SIZE);
                textView.setBackgroundResource(
                        R.mipmap.background_breakfast_feature);
                // Same padding value on the left and right; top and bottom keep the view's current
                // padding.
                int padding = (int) DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP);
                textView.setPadding(padding, textView.getPaddingTop(), padding,
                        textView.getPaddingBottom());
                textView.setText(feature);
                featureLinear.addView(textView);
            }

            // 加载数量
            goodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list, bean.getNumber()));
            // The per-row divider is hidden on the last row, and one full-width line is appended
            // after the loop instead.
            divider.setVisibility(index == (listSize - 1) ? View.GONE : View.VISIBLE);
            linear.addView(view);

            // 计算总价和减免
            originTotal = NumberUtils.doubleAdd(originTotal, Double.valueOf(bean.getGood_price()));

            // 加载预存订单的信息
            Goods goods = new Goods();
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

            // Per item, the cut-off adds good_price minus promote_price, and the total adds
            // promote_price, each times the number. For example, good_price "12.5",
            // promote_price "10" and number "2" add 5 to mCutOff and 20 to mTotal.
            double goodsPrice = NumberUtils.doubleMultiply(Double.valueOf(bean.getGood_price()), goods.getAmount());
            double promotePrice = NumberUtils.doubleMultiply(Double.valueOf(bean.getPromote_price()), goods.getAmount());
            mCutOff = NumberUtils.doubleAdd(
                    mCutOff,
                    NumberUtils.doubleMinus(
                            goodsPrice,
                            promotePrice
                    ));
            mTotal = NumberUtils.doubleAdd(
                    mTotal,
                    promotePrice
            );
        }

        // One-pixel full-width line closing the goods list; it is added even when the list is
        // empty.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
        );
        view.setLayoutParams(params);
        linear.addView(view);

        // Added once, after the loop, so the list holds a single bean whether the order has one
        // item or many.
        preCommitGoodsList.add(preCommitGoodsBean);
    }

    /**
     * 将额外信息加在容器内
     *
     * @param list   数据列表
     * @param linear 要加在的容器
     */
    private void addView(List<KeyValue> list, LinearLayout linear) {
        // Clears the container first, so repeated loads replace the old cards instead of stacking
        // them.
        linear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            KeyValue message = list.get(i);
            String title = message.getTitle();
            String value = message.getValue();

            // Entries with a null title or an empty value are skipped. A title that is empty but
            // not null still produces a card.
            if (title == null || TextUtils.isEmpty(value)) {
                continue;
            }

            SimpleTextCard card = new SimpleTextCard(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            card.setLayoutParams(params);
            card.setTitle(message.getTitle());
            card.setContent(message.getValue());
            card.setTitleTextColor(getResources().getColor(R.color.textLight));
            card.setContentTextColor(getResources().getColor(R.color.textPrimary));
            linear.addView(card);
            // The inset divider depends on the entry's index in the list, not on the cards
            // actually shown. Example: three entries where the third has an empty value give card,
            // divider, card, divider, then the closing line.
            if (i != (list.size() - 1)) {
                View view = new View(this);
                view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1);
                view.setLayoutParams(viewParams);
                // Insets the divider by 15dp on both sides; the closing line after the loop has no
                // inset.
                int margin = (int) DisplayUtils.dip2px(this, 15.0f);
                viewParams.setMargins(margin, 0, margin, 0);
                linear.addView(view);
            }
        }
        // Always appended, so an empty or fully skipped list still leaves one line in the
        // container.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        view.setLayoutParams(viewParams);
        linear.addView(view);
    }

    private void addRemark(@NonNull KeyValue remark) {
        // Rebuilt on each load: the card title comes from the remark title and the body from a
        // single text view.
        remarkLinear.removeAllViews();
        String remarkTitle = remark.getTitle();
        String remarkValue = remark.getValue();
        remarkTitleText.setTitle(remarkTitle);

        PFRegularTextView textView = new PFRegularTextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        int padding = (int) DisplayUtils.dip2px(this, 15.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps a one-line remark at least 44dp tall, with 15dp padding on every side.
        textView.setMinHeight((int) DisplayUtils.dip2px(this, 44.0f));
        textView.setText(remarkValue);
        remarkLinear.addView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after the activity is destroyed keeps later presenter callbacks from reaching
        // this screen.
        presenter.detachView(this);
    }

    @Override
    public void onChangeStatusSuccess(String message) {
        // The message comes from the presenter; the reload then shows the new status and buttons.
        MakeToast.create(this, message);
        onRefresh();
    }

    @Override
    public void onChangeStatusConfirm(String title) {
        // The title comes from the presenter and the body from a fixed string resource; confirming
        // only refreshes the details.
        confirmDialog.show(title, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onOrderDelete() {
        // Closes the screen, because a deleted order has no details left to show.
        finish();
    }
}
