/*
 * Shows one pending order passed in by PendPaymentActivity, and on the pay button asks
 * MyUserMessagePresenter to create the payment order. A success callback starts PayActivity with
 * the returned order data, and a failure shows a toast. initData must run before initView, because
 * initView reads the beans initData takes from the intent. The list callbacks of MyIListView are
 * left empty here.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.MyUserMessagePresenter;
import com.lannovia.hippocommune_android.ui.MyIListView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.List;

/**
 * Describe：待支付详情
 */

public class PendPaymentDetailsActivity extends BaseActivity implements MyIListView<UserMessage>{
    @BindView(R.id.top_layout_fragments_live)
    TopLayout topLayout;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;

    /**
     * Holds the project and room details shown at the top of the screen; it comes from the
     * "headerData" extra.
     */
    private  PendPaymentListInfo.DataBean headerData;
    private PendPaymentListInfo.DataBean.OrdersBean childData;
    /**
     * The order type from the "type" extra, passed as is to getpayOrders.
     */
    private String type;
    private MyUserMessagePresenter myUserMessagePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay_details);
        ButterKnife.bind(this);

        myUserMessagePresenter = new MyUserMessagePresenter(this);

        // Order matters here: if initView ran before initData, headerData and childData would
        // still be null.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        headerData = (PendPaymentListInfo.DataBean) intent.getSerializableExtra("headerData");
        childData = (PendPaymentListInfo.DataBean.OrdersBean) intent.getSerializableExtra("childData");
        type = intent.getStringExtra("type");

    }

    private void initView() {
        topLayout.init(this);
        tv_project.setText(headerData.getProject_title());
        // Joins the house title and room number with one space, so "A" and "101" give "A 101".
        tv_style.setText(headerData.getHouse_title() + " " + headerData.getRoom_num());
        tv_desc.setText("备注：" + childData.getDesc());
        tv_type_name.setText(childData.getType_name());
        // The order's count string fills both the item price and the bottom total.
        tv_price.setText(childData.getCount());
        tv_bottom_price.setText(childData.getCount());
    }


    @OnClick(R.id.btn_to_pay)
    public void onBtn() {
        // Sends the order id and type from the intent; the presenter's answer arrives in
        // payOrdersSuccess or payOrdersError.
        myUserMessagePresenter.getpayOrders(childData.getOid(),type);
    }

    @Override
    public void onRefreshData(@NonNull List<UserMessage> data, String lastID) {

    }

    @Override
    public void onUpdateData(@NonNull List<UserMessage> data, String lastID) {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onComplete() {

    }


    @Override
    public void payOrdersSuccess(BillCommitRes billCommitRes) {
        // Passes the server's order number, total and bill type (under the bills' order type "5") on to PayActivity.
        Intent intent1 = new Intent(this,PayActivity.class);
        intent1.putExtra("orderNumber",billCommitRes.getData().getO_sn());
        intent1.putExtra("orderType","5");
        intent1.putExtra("subType",billCommitRes.getData().getO_type());
        intent1.putExtra("total",billCommitRes.getData().getTotal_amount());
        startActivity(intent1);
    }

    @Override
    public void payOrdersError(String msg) {
        // Shows the presenter's error text as is; the screen stays open so the user can tap pay
        // again.
        showToast(msg);
    }


}
