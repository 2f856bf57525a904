/*
 * Shows the user's messages as a pull-to-refresh list that loads more pages on scroll.
 * UserMessagePresenter calls back through IListView. A refresh asks for ten items with no cursor
 * and replaces the list, while load-more passes the cursor from the last page and appends.
 * onComplete stops the spinners after a request, and onNoMoreData shows an end marker.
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
import com.lannovia.hippocommune_android.adapter.UserMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.UserMessagePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: paged list of the user's messages. The presenter marks every page it loads as read.
 */
public class UserMessageActivity extends LoadingActivity implements IListView<UserMessage> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;

    private UserMessagePresenter presenter;
    private UserMessageAdapter adapter;

    /**
     * Shared with the adapter and changed only in place, followed by notifyDataSetChanged.
     */
    private ArrayList<UserMessage> dataList;
    /**
     * Cursor returned with each page and sent with the next load-more. It is null until the first
     * page arrives, so a load-more before then makes the same request as a refresh.
     */
    private String lastID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        presenter = new UserMessagePresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initMessageList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_user_message);
    }

    private void initMessageList() {
        dataList = new ArrayList<>();

        rcMessageList.getSwipeRefreshLayout().setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(manager);

        adapter = new UserMessageAdapter(this, dataList);
        rcMessageList.setAdapter(adapter);
        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the page size as the string "10" and no cursor.
                presenter.getUserMessageList("10", null);
            }

            @Override
            public void onLoadMore() {
                // Passes the cursor kept from the last page, so the next page continues after it.
                presenter.getUserMessageList("10", lastID);
            }
        });
        // Starts the first load; onComplete hides the spinner.
        rcMessageList.setRefreshing(true);

        // Inflated without a parent and handed to the list through setEmptyView, with its hint
        // replaced by the message-specific text.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView tvHint = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        tvHint.setText(R.string.text_blank_hint_activity_user_message);
        rcMessageList.setEmptyView(emptyListView);
    }

    @Override
    public void onComplete() {
        // The check skips resetting a spinner that is not showing. stopLoadingMore runs either
        // way, because this callback does not say which kind of request finished.
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onRefreshData(@NonNull List<UserMessage> data, String lastID) {
        // Clearing and refilling keeps the same list object the adapter holds; assigning a new
        // list would leave the adapter showing the old one.
        dataList.clear();
        dataList.addAll(data);
        this.lastID = lastID;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<UserMessage> data, String lastID) {
        // Appends, so a first page of ten followed by another page of ten gives twenty rows.
        dataList.addAll(data);
        this.lastID = lastID;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        rcMessageList.stopLoadingMore();
        // Loading-more is stopped first, then the end text replaces it.
        rcMessageList.onNoMore("-- 无更多数据 --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's link to this activity when it is destroyed.
        presenter.detachView(this);
    }
}
