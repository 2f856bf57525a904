/*
 * Shows a pull-to-refresh, load-more list of the payments of one order, whose id comes from the
 * "orderID" extra. A refresh asks the presenter for the first page with a null cursor, and
 * load-more passes the stored lastID. The presenter answers through the IListView callbacks:
 * onRefreshData replaces the rows, onUpdateData appends them, onNoMoreData ends paging and
 * onComplete hides the refresh spinner. lastID is the only paging state, and every page's answer
 * overwrites it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.RentRecordAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.presenter.imp.MyElectricityPaysPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活账单记录页面
 *
 * The life-bill payments of the order passed as "orderID", paged by lastID, in the rows of the
 * rent record list.
 */
public class ElectricityRecordActivity extends LoadingActivity implements IListView<MyPaysRes.MyPay> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcRecordList;

    /**
     * Created in onCreate with this screen as its view, and detached again in onDestroy.
     */
    private MyElectricityPaysPresenter presenter;
    /**
     * The same list object the adapter was given. It is changed in place and never replaced, so
     * notifyDataSetChanged is enough for the rows to follow.
     */
    private ArrayList<MyPaysRes.MyPay> dataList;
    private RentRecordAdapter adapter;
    /**
     * Cursor for the next page. Refresh passes null instead, which asks for the first page.
     */
    private String lastID;//上次停留位置ID
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        presenter = new MyElectricityPaysPresenter(this);
        orderID = getIntent().getStringExtra("orderID");
        // Only dev builds check the extra. In other builds a missing orderID goes on to the
        // presenter as null.
        if (PandaApp.isDev() && (orderID == null || orderID.trim().length() <= 0)) {
            throw new AssertionError("get date from intent error, wrong arguments orderID");
        }
        initView();
    }

    private void initView() {
        initTopLayout();
        initList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_electricity_record);
    }

    private void initList() {
        rcRecordList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcRecordList.getRecyclerView().setLayoutManager(manager);
        adapter = new RentRecordAdapter(this, dataList);
        rcRecordList.setAdapter(adapter);

        rcRecordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A null cursor asks for the first page, which onRefreshData then puts in place of
                // the current rows.
                presenter.getPaysList(orderID, null);
            }

            @Override
            public void onLoadMore() {
                presenter.getPaysList(orderID, lastID);
            }
        });

        // Inflated with no parent; the list decides where the empty view is placed.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView description = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        description.setText(R.string.text_blank_hint_activity_electricity_record);
        rcRecordList.setEmptyView(emptyListView);
        // The spinner shows when the screen opens, and onComplete hides it once the presenter
        // answers.
        rcRecordList.setRefreshing(true);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData(@NonNull List<MyPaysRes.MyPay> data, String lastID) {
        // Clearing first makes a refresh replace the rows rather than append to them.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        this.lastID = lastID;
    }

    /**
     * 更新数据
     */
    @Override
    public void onUpdateData(@NonNull List<MyPaysRes.MyPay> data, String lastID) {
        dataList.addAll(data);
        rcRecordList.stopLoadingMore();
        adapter.notifyDataSetChanged();
        this.lastID = lastID;
    }

    /**
     * 无更多数据
     */
    @Override
    public void onNoMoreData() {
        rcRecordList.stopLoadingMore();
        rcRecordList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only a pull refresh leaves this spinner on, so a load-more completion changes nothing
        // here.
        if (rcRecordList.getSwipeRefreshLayout().isRefreshing()) {
            rcRecordList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
