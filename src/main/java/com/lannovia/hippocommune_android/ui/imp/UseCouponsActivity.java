package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.CouponsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

/**
 * 使用优惠券: picks the coupon for an order or a rent payment.
 *
 * Extras: "coupons" (the coupons the caller loaded), "payAmount" (the amount before any coupon,
 * a string), "useCoupons", "canUseCount" and "couponsID" (the coupon in use, if any). Tapping a
 * usable coupon returns it under "selectCoupons" with "useCoupons" true; the menu "不使用"
 * returns "useCoupons" false and no coupon. Both with RESULT_OK; back returns nothing.
 */
public class UseCouponsActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_use_coupons)
    TopLayout topLayout;
    @BindView(R.id.text_count_activity_use_coupons)
    TextView tvCount;
    @BindView(R.id.recycler_activity_use_coupons)
    RecyclerView couponsRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupons);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initCoupons();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_not_use_activity_use_coupons, getResources().getColor(R.color.textDark), 32, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("useCoupons", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initCoupons() {
        Intent intent = getIntent();
        ArrayList<Coupons> couponsList = intent.getParcelableArrayListExtra("coupons");
        if (couponsList == null) {
            couponsList = new ArrayList<>();
        }
        String payAmount = intent.getStringExtra("payAmount");
        double amount = TextUtils.isEmpty(payAmount) ? 0 : Double.valueOf(payAmount);
        // The coupon in use is marked only while coupons are in use.
        String selectID = intent.getBooleanExtra("useCoupons", true) ? intent.getStringExtra("couponsID") : null;
        int canUseCount = intent.getIntExtra("canUseCount", 0);
        tvCount.setText(getString(R.string.text_count_activity_use_coupons, canUseCount));

        couponsRecycler.setLayoutManager(new LinearLayoutManager(this));
        CouponsListAdapter adapter = new CouponsListAdapter(this, couponsList);
        adapter.setChooseMode(amount, selectID);
        adapter.setOnItemClickListener(new CouponsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Coupons coupons) {
                Intent data = new Intent();
                data.putExtra("useCoupons", true);
                data.putExtra("selectCoupons", coupons);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        couponsRecycler.setAdapter(adapter);
    }
}
