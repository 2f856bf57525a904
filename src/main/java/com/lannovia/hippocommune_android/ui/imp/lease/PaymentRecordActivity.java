/*
 * Shows a paged list of payment records for the order whose number arrives in the "order_sn"
 * intent extra. onCreate binds the views and wires the swipe list and adapter. It then creates the
 * presenter and requests page 1 behind a loading overlay. The presenter answers through the
 * IListView callbacks: onRefreshData replaces the contents of dataBeanList, onUpdateData appends
 * to it and advances the page counter, and onNoMoreData and onComplete stop the list's indicators.
 * Tapping a record's details opens PayDetailsActivity with that record's qc_order_sn, project
 * title and time.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.PayRecordPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.PayRecordAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class PaymentRecordActivity extends LoadingActivity implements IListView<PaymentRecordListRes.DataBean> {
    /**
     * Read from the "order_sn" extra in initView and sent with every page request.
     */
    private String orderNumber;
    /**
     * Current page number, 1-based. Refresh resets it to 1, and load-more asks for the next one,
     * which becomes current only once it has arrived.
     */
    private int limit = 1;
    /**
     * Created in initView and given to the adapter there. The callbacks clear or extend this same
     * list and then notify the adapter, so the list is never reassigned.
     */
    private List<PaymentRecordListRes.DataBean> dataBeanList;
    private PayRecordAdapter payRecordAdapter;
    private PayRecordPresenter presenter;
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView payRecordList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // initView must run before initPresenter, because it reads orderNumber and creates
        // dataBeanList, which the first request and its callbacks depend on.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PayRecordPresenter(this);
        showLoading();
        loadData(limit);
    }

    private void loadData(int page) {
        presenter.paymentRecord(orderNumber, page);
    }

    private void initView() {
        orderNumber = getIntent().getStringExtra("order_sn");
        topLayout.init(this);
        topLayout.setTitle("缴费记录");
        dataBeanList=new ArrayList<>();
        payRecordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        payRecordAdapter = new PayRecordAdapter(this, dataBeanList);
        payRecordList.setAdapter(payRecordAdapter);
        payRecordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging, so the next load-more after it asks for page 2 again.
                limit = 1;
                loadData(limit);
            }

            @Override
            public void onLoadMore() {
                // The page advances in onUpdateData, once the next page has arrived, so a failed
                // request asks for the same page again.
                loadData(limit + 1);
            }
        });
        payRecordAdapter.setOnDetailsClickListener(new PayRecordAdapter.OnDetailsClick() {
            @Override
            public void onDetailsClick(PaymentRecordListRes.DataBean dataBean, String projectTitle, String time) {
                startActivity(new Intent(PaymentRecordActivity.this,PayDetailsActivity.class)
                        .putExtra("qc_order_sn",dataBean.getQc_order_sn())
                .putExtra("projectTitle",projectTitle)
                .putExtra("time",time));
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<PaymentRecordListRes.DataBean> data, String lastID) {
        // Clears the overlay that initPresenter shows for the first load.
        closeLoading();
        // Clearing first makes a pull-to-refresh replace the old rows instead of stacking
        // duplicates under them.
        dataBeanList.clear();
        dataBeanList.addAll(data);
        payRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PaymentRecordListRes.DataBean> data, String lastID) {
        // For example, with page 1 loaded, load-more requests page 2. When it arrives, limit
        // becomes 2, so the next load-more asks for page 3.
        limit = limit + 1;
        dataBeanList.addAll(data);
        payRecordAdapter.notifyDataSetChanged();
        payRecordList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        payRecordList.stopLoadingMore();
        payRecordList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // The refresh spinner is stopped only if it is running, but stopLoadingMore is called
        // either way, so both indicators end whichever kind of request just finished.
        if (payRecordList.getSwipeRefreshLayout().isRefreshing()) {
            payRecordList.getSwipeRefreshLayout().setRefreshing(false);
        }
        payRecordList.stopLoadingMore();
    }
}
