/*
 * Shows payment details for one order. Project title and time come straight from the launching
 * intent. The order number, payment time, rent breakdown and total are filled once
 * PayDetailsPresenter answers for the "qc_order_sn" extra. onCreate binds the views, and initView
 * reads the extras and attaches a RentTypeAdapter over an empty list. Only then does initPresenter
 * show the loading indicator and send the request. getHomeData closes the indicator and fills the
 * server fields, and onError only closes it.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.PayDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.RentTypeAdapter;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:支付详情
 */

public class PayDetailsActivity extends LoadingActivity implements IDetailsView<PaymentDetailsRes> {

    @BindView(R.id.top_layout_activity_payment_details)
    TopLayout topLayout;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.recycler_rent_details)
    ScrollRecyclerView rentDetailsRecycler;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.linear_discount)
    LinearLayout linear_discount;


    /**
     * The adapter holds this same list object, so getHomeData refills it in place and notifies the
     * adapter instead of building a new one.
     */
    private List<PaymentDetailsRes.DataBean.RentTypeBean> rentTypeBeen;
    private RentTypeAdapter rentTypeAdapter;

    private String qc_order_sn;
    private PayDetailsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PayDetailsPresenter(this);
        showLoading();
        // qc_order_sn was read in initView, which is why that call has to come first.
        presenter.paymentDetails(qc_order_sn);
    }

    private void initView() {
        Intent intent = getIntent();
        qc_order_sn = intent.getStringExtra("qc_order_sn");
        String projectTitle = intent.getStringExtra("projectTitle");
        String time = intent.getStringExtra("time");

        topLayout.init(this);
        tv_project.setText(projectTitle);
        tv_time.setText(time);
        rentTypeBeen = new ArrayList<>();
        rentDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached over an empty list before the request, so the list simply grows
        // when data arrives.
        rentTypeAdapter = new RentTypeAdapter(this, rentTypeBeen);
        rentDetailsRecycler.setAdapter(rentTypeAdapter);
    }

    @Override
    public void getHomeData(PaymentDetailsRes data) {
        closeLoading();
        PaymentDetailsRes.DataBean dataData = data.getData();
        tv_orderNumber.setText(dataData.getO_sn());
        // The raw pay time is handed with the pattern "yyyy-MM-dd HH:mm:ss" to
        // DateUtils.stringToTime, and its result is shown.
        tv_payTime.setText(DateUtils.stringToTime("yyyy-MM-dd HH:mm:ss", dataData.getPaydtime()));
        // Clearing before addAll makes a repeat response replace the rent rows rather than add to
        // them.
        rentTypeBeen.clear();
        rentTypeBeen.addAll(dataData.getRent_type());
        // notifyDataSetChanged is needed because the list was changed behind the adapter's back.
        rentTypeAdapter.notifyDataSetChanged();
        tv_price.setText(dataData.getPayd_count());
    }

    @Override
    public void onError() {
        // On failure only the indicator closes. The intent-supplied project and time stay shown,
        // and the server fields keep their layout defaults.
        closeLoading();
    }
}
