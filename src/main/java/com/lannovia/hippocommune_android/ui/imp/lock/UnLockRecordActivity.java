/*
 * Shows a paged list of unlock records from UnlockRecordListPresenter in a SwipeRecyclerView.
 * Pull-to-refresh asks for page 1, and onRefreshData replaces mList with the result. Load-more
 * asks for the page after pages, and onUpdateData appends the result and advances the counter. The
 * adapter works on the same mList object, so every change to the list is followed by
 * notifyDataSetChanged. onComplete and onNoMoreData reset the refresh and load-more indicators.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.UnlockRecordListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.adapter.UnLockRecordAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 解锁记录
 */
public class UnLockRecordActivity extends BaseActivity implements IListView<UnlockRecordListRes.DataBean> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView recyclerView;

    private UnlockRecordListPresenter presenter;
    /**
     * Handed to the adapter by reference, so it is always cleared and refilled in place and never
     * reassigned.
     */
    private List<UnlockRecordListRes.DataBean> mList = new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh resets to 1, and load-more advances the counter once the
     * next page has arrived.
     */
    private int pages = 1;
    private UnLockRecordAdapter unLockRecordAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        // The presenter is created before initView installs the load listener, so loadData always
        // finds it set.
        initPresenter();
        initView();
    }

    private void initPresenter() {
        presenter = new UnlockRecordListPresenter(this);
    }

    private void loadData(int pages) {
        presenter.unlockRecord(pages);
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("开锁记录");

        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        unLockRecordAdapter = new UnLockRecordAdapter(this, mList);
        recyclerView.setAdapter(unLockRecordAdapter);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                loadData(pages);
            }

            @Override
            public void onLoadMore() {
                // Asks for pages + 1 without changing pages. For example, with pages at 1 this
                // requests page 2, and pages becomes 2 only in onUpdateData, so a failed load-more
                // asks for the same page again.
                loadData(pages + 1);
            }
        });

        recyclerView.setRefreshing(true);
    }

    @Override
    public void onRefreshData(@NonNull List<UnlockRecordListRes.DataBean> data, String lastID) {
        // Replaces the whole list, which matches a refresh always asking for page 1.
        mList.clear();
        mList.addAll(data);
        unLockRecordAdapter.notifyDataSetChanged();

        recyclerView.stopLoadingMore();
    }

    @Override
    public void onUpdateData(@NonNull List<UnlockRecordListRes.DataBean> data, String lastID) {
        pages++;
        mList.addAll(data);
        unLockRecordAdapter.notifyDataSetChanged();

        recyclerView.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recyclerView.stopLoadingMore();
        // Stops the load-more spinner and shows the end-of-list text in its place.
        recyclerView.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // The pull-to-refresh spinner is turned off only when it is running, and load-more is then
        // stopped as well. One callback therefore ends whichever kind of request has finished.
        if (recyclerView.getSwipeRefreshLayout().isRefreshing()) {
            recyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
        recyclerView.stopLoadingMore();
    }
}
