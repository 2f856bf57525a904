/*
 * Shows a paged list of manager messages in a SwipeRecyclerView. Pull-to-refresh asks the
 * presenter for a first page of 10, and load-more asks for 10 more after lastID. The presenter
 * answers through onRefreshData to replace the list, onUpdateData to append to it, or
 * onNoMoreData, and onComplete stops the spinners. dataList is handed to the adapter once, and the
 * callbacks change it in place before calling notifyDataSetChanged.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ManagerMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.presenter.imp.ManagerMessagePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class ManagerMessageActivity extends LoadingActivity
        implements IListView<ManagerMessageRes.ManagerMessage> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;

    private ManagerMessagePresenter presenter;
    private ManagerMessageAdapter adapter;

    /**
     * lastID is the cursor returned with the latest page. While it is still null, a load-more
     * sends the same request as a refresh.
     */
    private ArrayList<ManagerMessageRes.ManagerMessage> dataList;
    private String lastID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        presenter = new ManagerMessagePresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initMessageList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_manager_message);
    }

    private void initMessageList() {
        dataList = new ArrayList<>();

        rcMessageList.getSwipeRefreshLayout().setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(manager);

        adapter = new ManagerMessageAdapter(this, dataList);
        rcMessageList.setAdapter(adapter);
        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // The page size is passed as the string "10", and a null cursor asks for the first
                // page.
                presenter.getMessageList("10", null);
            }

            @Override
            public void onLoadMore() {
                presenter.getMessageList("10", lastID);
            }
        });
        // Puts the list into its refreshing state as the page opens.
        rcMessageList.setRefreshing(true);

        // Shown in place of the list when it has no items, with text specific to manager messages.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView text_description = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        text_description.setText(R.string.text_blank_hint_activity_manager_message);
        rcMessageList.setEmptyView(emptyListView);
    }

    @Override
    public void onComplete() {
        // One callback ends both kinds of request, so the refresh spinner is turned off only if it
        // is showing, and load-more is always stopped.
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onRefreshData(@NonNull List<ManagerMessageRes.ManagerMessage> data, String lastID) {
        // A refresh replaces the whole list and resets the cursor to the one from the first page.
        dataList.clear();
        dataList.addAll(data);
        this.lastID = lastID;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ManagerMessageRes.ManagerMessage> data, String lastID) {
        // An appended page moves lastID forward so the next load-more continues after it.
        dataList.addAll(data);
        this.lastID = lastID;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        // Ends the load-more state and shows the end-of-list footer text.
        rcMessageList.stopLoadingMore();
        rcMessageList.onNoMore("-- 无更多数据 --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

}
