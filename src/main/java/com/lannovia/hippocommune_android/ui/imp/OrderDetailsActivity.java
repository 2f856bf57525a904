/*
 * Shows one rental order's details: it reads an order ID and a pay flag from the launching Intent,
 * asks OrderDetailsPresenter for the details and the contract images, and renders the four
 * returned key/value lists into four LinearLayouts as title/content cards with divider lines. The
 * presenter answers through onUpdateDetails, getContractSuccess or getContractError, and
 * closeLoading. closeLoading stops the swipe spinner and, on the first load, reveals the root
 * layout that onCreate hid. mOrderID and mOrderOsn are shared state: the Intent supplies the ID,
 * and each details response may replace it and supplies the order number that the contract request
 * needs. The menu and buttons pass the current mOrderID to the cotenant, rent record, living bill
 * and pay screens.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.OrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.jelly.mango.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends LoadingActivity implements IOrderDetailsView, android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "OrderDetailsActivity";

    @BindView(R.id.activity_order_details)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_order_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_order_details)
    SwipeRefreshLayout swipeRefreshLayout;

    // 支付租金按钮
    @BindView(R.id.text_pay_rent_button_activity_order_details)
    PFRegularTextView textPayRentButton;

    // 基础信息
    @BindView(R.id.linear_basic_info)
    LinearLayout basicLinear;

    //租客信息
    @BindView(R.id.linear_tenants_message)
    LinearLayout tenantsLinear;

    // 客户经理
    @BindView(R.id.linear_manager)
    LinearLayout managerLinear;

    // 订单信息
    @BindView(R.id.linear_order_message)
    LinearLayout orderLinear;

    private OrderDetailsPresenter presenter;

    /**
     * True until the first closeLoading; while true the root layout stays invisible, so the empty
     * screen is not shown before the first data arrives.
     */
    private boolean isFirstIn = true;

    private String mOrderID;
    private String mOrderOsn;
    /**
     * Starts from the Intent's canPay extra and is overwritten by each details response that has a
     * rent block; it decides whether the pay-rent button is shown.
     */
    private Boolean mCanPay;


    /**
     * Contract image URLs from the latest getContractSuccess; the contract link opens them in the
     * image browser, or shows a toast when the list is empty.
     */
    private List<String> imgs_list = new ArrayList<>();
    /**
     * Looked up by hand in initView rather than bound by annotation, so it must be assigned before
     * initListener attaches its click handler.
     */
    PFRegularTextView tv_contract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        presenter = new OrderDetailsPresenter(this);

        if (isFirstIn) {
            rootRelative.setVisibility(View.INVISIBLE);
        }

        // initView runs first because initListener needs tv_contract, and initData calls
        // onRefresh, which starts the loads whose callbacks update these views.
        initView();
        initData();
    }


    private void initView() {
        tv_contract = (PFRegularTextView) findViewById(R.id.tv_contract);
        initTopLayout();
        initSwipe();
        initListener();
    }

    private void initListener() {
        tv_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgs_list.size() > 0) {
                    // The cast holds because imgs_list is only ever the ArrayList created at its
                    // declaration; the browser opens at index 0.
                    ImageBrowseActivity.startActivity(OrderDetailsActivity.this, (ArrayList<String>) imgs_list, 0);//图片集合，当前展示位置
                } else {
                    Toast.makeText(OrderDetailsActivity.this, "您还没有签订合同", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_cotenant_activity_order_details,
                getResources().getColor(R.color.textDark), 28, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到合租人
                Intent intent = new Intent(OrderDetailsActivity.this, CotenantActivity.class);
                // Reads mOrderID at click time, so it reflects any ID that onUpdateDetails has
                // replaced.
                intent.putExtra("orderID", mOrderID);
                startActivity(intent);
            }
        });
    }

    private void initSwipe() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mOrderID = getIntent().getStringExtra("orderID");
        // Defaults to true when the extra is absent, so the pay button shows unless the caller
        // says otherwise.
        mCanPay = getIntent().getBooleanExtra("canPay", true);
        textPayRentButton.setVisibility(mCanPay ? View.VISIBLE : View.GONE);
        // Only dev builds fail at once on a missing order ID; in other builds the activity goes on
        // and requests details with that empty or null ID.
        if (PandaApp.isDev() && TextUtils.isEmpty(mOrderID)) {
            throw new AssertionError("no intent with orderID");
        }
        // Performs the first load directly; the same method also serves pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Both requests go out only for a logged-in user; otherwise needLogin handles it and
        // nothing is fetched. getContract uses the order number held from the previous details
        // response, and onUpdateDetails requests the contract again once a fresh number arrives.
        if (PandaApp.isLogin()) {
            presenter.getOrderDetails(mOrderID);
            presenter.getContract(mOrderOsn);
        } else {
            needLogin();
        }
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // Stops the spinner only if a pull-to-refresh started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Reveals the root layout once, after the first completed load.
        if (isFirstIn) {
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }

    /**
     * 租金记录
     */
    @OnClick(R.id.text_menu_activity_order_details)
    public void onOrderRecordClick() {
        Intent intent = new Intent(this, RentRecordActivity.class);
        intent.putExtra("orderID", mOrderID);
        startActivity(intent);
    }

    /**
     * 生活账单
     */
    @OnClick(R.id.text_live_order_activity_order_details)
    public void onLiveOrderRecordClick() {
        Intent intent = new Intent(this, ElectricityRecordActivity.class);
        intent.putExtra("orderID", mOrderID);
        startActivity(intent);
    }

    @Override
    public void onUpdateDetails(@NonNull OrderDetailsRes.OrderDetails data) {
        OrderDetailsRes.OrderDetails.RentData rentData = data.getRentinfo();
        if (rentData != null) {
            mOrderID = rentData.getId();
            mCanPay = Boolean.valueOf(rentData.getCan_pay());
            textPayRentButton.setVisibility(mCanPay ? View.VISIBLE : View.GONE);
            mOrderOsn = data.getO_sn();
            // Requests the contract images now that the order number is known.
            presenter.getContract(mOrderOsn);
        } else {
            MakeToast.create(this, "请求数据失败");
        }

        updateMessage(data.getBaseinfo(), basicLinear);
        updateMessage(data.getUserinfo_2(), tenantsLinear);
        updateMessage(data.getPro_manager(), managerLinear);
        updateMessage(data.getOrderinfo(), orderLinear);
    }

    /**
     * Rebuilds the given container from scratch, so repeated refreshes replace the cards instead
     * of stacking them.
     */
    public void updateMessage(List<KeyValue> array, LinearLayout linearLayout) {
        linearLayout.removeAllViews();

        for (int i = 0; i < array.size(); i++) {
            KeyValue message = array.get(i);

            String title = message.getTitle();
            String content = message.getValue();
            // An entry with a null title or an empty value is skipped entirely, together with its
            // divider.
            if (title != null && !TextUtils.isEmpty(content)) {
                SimpleTextCard simpleTextCard = new SimpleTextCard(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                simpleTextCard.setLayoutParams(layoutParams);

                simpleTextCard.setTitle(message.getTitle());
                simpleTextCard.setContent(message.getValue());
                simpleTextCard.setTitleTextColor(getResources().getColor(R.color.textLight));
                simpleTextCard.setContentTextColor(getResources().getColor(R.color.textPrimary));
                linearLayout.addView(simpleTextCard);

                // The check uses the list index, not the count of cards shown: with three entries
                // where the third has an empty value, the output is card, divider, card, divider.
                if (i != array.size() - 1) {
                    View view = new View(this);
                    view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    view.setLayoutParams(layoutParams2);

                    // 15dp is converted to pixels for the screen density and applied left and
                    // right, so the one-pixel divider is inset from both edges.
                    int margin = (int) DisplayUtils.dip2px(this, 15);
                    layoutParams2.setMargins(margin, 0, margin, 0);

                    linearLayout.addView(view);
                }
            }
        }
    }

    /**
     * 支付租金
     */
    @OnClick(R.id.text_pay_rent_button_activity_order_details)
    public void onPayClick() {
        Intent intent = new Intent(this, PayRentActivity.class);
        // The pay screen receives the current order ID.
        intent.putExtra("orderID", mOrderID);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this view from the presenter once the activity is torn down.
        presenter.detachView(this);
    }


    /**
     * 获取合同列表成功
     **/
    @Override
    public void getContractSuccess(List<String> img_list) {
        // Replaces the list rather than appending, so a second contract load does not duplicate
        // images.
        imgs_list.clear();
        imgs_list.addAll(img_list);
        Log.d("tag", "合同个数:" + imgs_list.size());
    }

    //返回键事件处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first back press and ignores key repeats; the event is still passed to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 合同个数获取失败
     **/
    @Override
    public void getContractError(String e) {
        // Failure only logs, so imgs_list keeps what the last successful load put there, or stays
        // empty and the contract link shows the toast.
        Log.d("tag", "合同个数获取失败:");
    }
}
