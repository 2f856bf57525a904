/*
 * Shows one lease order's details in three sections built from key/value rows returned by
 * OrderDetailsPresenterV2: basic, order and renter data. onCreate binds the views, and initView
 * reads the "orderID" and "order_sn" extras. Only then does initPresenter show the loading
 * indicator and request details for order_sn, so that order matters. When the presenter calls
 * getHomeData, the indicator closes and each section is rebuilt by updateMessage. onError only
 * closes the indicator. The top bar's menu opens CotenantActivity for orderID.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.OrderDetailsPresenterV2;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.CotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.List;

/**
 * Title:订单详情（新版）
 */

public class OrderDetailsActivityV2 extends LoadingActivity implements IDetailsView<OrderDetailsRes> {

    /**
     * Both come from intent extras: order_sn drives the details request, and mOrderID is only
     * passed on to the cotenant screen.
     */
    private String mOrderID, order_sn;

    @BindView(R.id.top_layout_activity_order_details)
    TopLayout topLayout;
    @BindView(R.id.linear_basic)
    LinearLayout linearBasic;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    @BindView(R.id.linear_renter)
    LinearLayout linearRenter;

    private OrderDetailsPresenterV2 presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_v2);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new OrderDetailsPresenterV2(this);
        showLoading();
        presenter.orderDetails(order_sn);
    }

    private void initView() {
        Intent intent = getIntent();
        mOrderID = intent.getStringExtra("orderID");
        order_sn = intent.getStringExtra("order_sn");
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_cotenant_activity_order_details, getResources().getColor(R.color.textDark), 28, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivityV2.this, CotenantActivity.class);
                // The cotenant screen gets the "orderID" extra, not order_sn.
                intent.putExtra("orderID", mOrderID);
                startActivity(intent);
            }
        });
    }

    private void updateMessage(List<KeyValue> list, LinearLayout linearLayout) {
        // Clearing first means a repeat call replaces the section's rows instead of adding to
        // them.
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            KeyValue keyValue = list.get(i);
            String title = keyValue.getTitle();
            String content = keyValue.getValue();
            // Items with a null or empty title get no row, while an empty value still gets one.
            // For titles "Rent", "" and "Deposit", two rows are added.
            if (title == null || TextUtils.isEmpty(title)) {
                continue;
            }
            View view = View.inflate(this, R.layout.item_rent, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // In item_rent the value goes into the view with id tv_price, and its colour is set to
            // textDark for every row.
            TextView tvContent = (TextView) view.findViewById(R.id.tv_price);
            tvTitle.setText(title);
            tvContent.setTextColor(getResources().getColor(R.color.textDark));
            tvContent.setText(content);
            linearLayout.addView(view);
        }
    }

    @Override
    public void getHomeData(OrderDetailsRes data) {
        closeLoading();
        OrderDetailsRes.DataBean dataData = data.getData();
        updateMessage(dataData.getInformation(), linearBasic);
        updateMessage(dataData.getOrder_message(), linearOrder);
        updateMessage(dataData.getUser_data(), linearRenter);
    }

    @Override
    public void onError() {
        // On failure only the indicator closes, and the three sections stay as laid out.
        closeLoading();
    }

}
