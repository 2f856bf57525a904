/*
 * Lists pending-payment bills from PendPaymentListPresenter in a pull-to-refresh list and opens a
 * follow-up screen for a tapped order. onCreate binds the views, creates the presenter and sets up
 * the list, adapter and listeners. List requests go out from the refresh listener, results come
 * back through onRefreshData, and onComplete stops the spinner. Of the list callbacks, only
 * onRefreshData and onComplete do any work.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.presenter.imp.PendPaymentListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.PayBillAdapter;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:待付款
 */

public class PendPaymentActivity extends BaseActivity implements IListView<PendPaymentListInfo.DataBean> {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.top_layout_activity_pend_payment)
    TopLayout topLayout;
    @BindView(R.id.recycler_pend_payment)
    SwipeRecyclerView mRecycler;

    private List<PendPaymentListInfo.DataBean> payList;
    private PayBillAdapter payBillAdapter;
    private PendPaymentListPresenter pendPaymentListPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pend_payment);
        ButterKnife.bind(this);

        // Created before initView so that the refresh listener has a presenter to call.
        pendPaymentListPresenter = new PendPaymentListPresenter(this);

        initView();
    }

    private void initView() {
        topLayout.init(this);
        mRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        payList = new ArrayList<>();

        // 列表加载
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.getRecyclerView().setLayoutManager(manager);
        // Paging is off, so onLoadMore, onUpdateData and onNoMoreData stay empty, and lastID goes
        // unused.
        mRecycler.setLoadMoreEnable(false);

        // 初始化适配器
        payBillAdapter = new PayBillAdapter(this, payList);
        mRecycler.setAdapter(payBillAdapter);

        // 加载
        mRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Each refresh fetches the full order list, which onRefreshData then puts in place
                // of the old rows.
                pendPaymentListPresenter.getOrderList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Starts the spinner in onCreate; onComplete turns it off when the presenter finishes.
        mRecycler.setRefreshing(true);

        payBillAdapter.setOnItemClickListener(new PayBillAdapter.OnItemClick() {
            @Override
            public void onItemClick(PendPaymentListInfo.DataBean dataBean, PendPaymentListInfo.DataBean.OrdersBean childDataBean) {
                // Type "3" opens RenewalActivity with only the order and room ids. Every other
                // type opens PendPaymentDetailsActivity with both beans.
                if("3".equals(childDataBean.getType())) {
                    Intent intent = new Intent(PendPaymentActivity.this, RenewalActivity.class);
                    intent.putExtra("order_id", childDataBean.getOid());
                    intent.putExtra("room_id", childDataBean.getRooms_id());
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(PendPaymentActivity.this,PendPaymentDetailsActivity.class);
                    // Sent as Serializable extras under these keys, which
                    // PendPaymentDetailsActivity reads back with getSerializableExtra.
                    intent.putExtra("headerData",dataBean);
                    intent.putExtra("childData",childDataBean);
                    intent.putExtra("type",childDataBean.getType());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onRefreshData(@NonNull List<PendPaymentListInfo.DataBean> data, String lastID) {
        // Refills the list the adapter holds instead of replacing it, so notifyDataSetChanged
        // shows the new rows.
        payList.clear();
        payList.addAll(data);
        payBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PendPaymentListInfo.DataBean> data, String lastID) {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onComplete() {
        // Checked first so that a completion arriving while no spinner runs changes nothing.
        if (mRecycler.getSwipeRefreshLayout().isRefreshing()) {
            mRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
