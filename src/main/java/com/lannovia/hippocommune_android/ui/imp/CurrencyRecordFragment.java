/*
 * Shows one paged list of currency records, filtered by the type given to newInstance and stored
 * in the fragment's arguments. A CurrencyRecordPresenter loads the pages and reports back:
 * onRefreshData replaces the list, onUpdateData appends to it, and both store the lastID cursor
 * that the next load-more sends. onNoMoreData ends paging, and onComplete stops the spinner and
 * asks the host activity to resize its pager. refreshData sends a null cursor, which restarts from
 * the first page.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.CurrencyRecordAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;
import com.lannovia.hippocommune_android.presenter.imp.CurrencyRecordPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CurrencyRecordFragment extends BaseFragment implements IListView<CurrencyRecord> {

    @BindView(R.id.recycler_fragment_currency_record)
    SwipeRecyclerView recycler;

    private String type; // 查询类型
    /**
     * Cursor from the last response; null until the first page arrives.
     */
    private String lastID;
    /**
     * This one list is handed to the adapter, so it is changed in place and never reassigned.
     */
    private List<CurrencyRecord> dataList;

    private CurrencyRecordAdapter adapter;
    private CurrencyRecordPresenter presenter;

    public static CurrencyRecordFragment newInstance(@Nullable String type) {
        CurrencyRecordFragment fragment = new CurrencyRecordFragment();
        Bundle message = new Bundle();
        message.putString("type", type);
        fragment.setArguments(message);
        // Set here for fragments built through newInstance; onCreate covers fragments that the
        // system recreates through the no-argument constructor.
        fragment.presenter = new CurrencyRecordPresenter(fragment);
        return fragment;
    }

    public String getType() {
        return getArguments().getString("type");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new CurrencyRecordPresenter(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency_record, container, false);
        ButterKnife.bind(this, view);

        // Read on every view creation, so the list always queries the type saved in its arguments.
        type = getArguments().getString("type");

        initView();
        return view;
    }

    /**
     * 初始化列表视图
     */
    private void initView() {
        recycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh is off here because the host activity's own swipe layout triggers
        // refreshData.
        recycler.getSwipeRefreshLayout().setEnabled(false); // 禁止下拉刷新
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.getRecyclerView().setLayoutManager(manager);

        dataList = new ArrayList<>();
        adapter = new CurrencyRecordAdapter(getContext(), dataList);
        recycler.setAdapter(adapter);

        recycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Sends the stored cursor, so each load-more continues from where the previous
                // page ended.
                presenter.getCurrencyRecords(type, lastID);
            }
        });

        // The spinner shows until onComplete turns it off.
        recycler.setRefreshing(true);
        View emptyListView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null, false);
        TextView tips = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        tips.setText(R.string.text_blank_hint_fragment_currency_record);
        recycler.setEmptyView(emptyListView);
    }

    /**
     * 重新加载，刷新ui
     */
    public void refreshData() {
        presenter.getCurrencyRecords(type, null);
    }

    /**
     * 刷新列表内容
     *
     * @param data   新数据
     * @param lastID 下一个请求的标识
     */
    @Override
    public void onRefreshData(@NonNull List<CurrencyRecord> data, String lastID) {
        // Cleared and refilled in place so that the adapter's notify call sees the new contents.
        dataList.clear();
        dataList.addAll(data);

        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<CurrencyRecord> data, String lastID) {
        dataList.addAll(data);

        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        // Without this call, further load-more requests would stay blocked after an append.
        recycler.stopLoadingMore(); // 释放加载锁
    }

    @Override
    public void onNoMoreData() {
        recycler.stopLoadingMore();
        // Shown at the end of the list once the presenter reports no more pages.
        recycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // 正在刷新时停止刷新
        if (recycler.getSwipeRefreshLayout().isRefreshing()) {
            recycler.getSwipeRefreshLayout().setRefreshing(false);
        }

        // Lets a host such as CurrencyActivity resize its pager to fit the loaded content; any
        // other host is skipped.
        Activity activity = getActivity();
        if (activity != null && activity instanceof IAdjustFragmentView) {
            ((IAdjustFragmentView) activity).adjustFragmentHeight();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching prevents callbacks into a fragment that has been destroyed.
        presenter.detachView(this);
    }
}
