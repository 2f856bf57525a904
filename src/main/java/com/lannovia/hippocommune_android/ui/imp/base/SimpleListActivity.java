/*
 * Abstract list screen. onCreate sets the activity_list layout, binds topLayout and swipeRecycler
 * with ButterKnife, calls initPresenter, then builds the title bar and list. Pull-to-refresh calls
 * getRefreshData and scrolling to the end calls getLoadMoreData; the subclass's presenter answers
 * through the IListView callbacks. onRefreshData replaces the items in mDataList and onUpdateData
 * appends to it; both store lastID and notify the adapter. onComplete stops the refresh and
 * load-more animations.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 通用 List
 */

public abstract class SimpleListActivity<T> extends BaseActivity implements IListView<T> {

    /**
     * Filled by SimpleListActivity_ViewBinding during ButterKnife.bind in onCreate; null before
     * that.
     */
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView swipeRecycler;

    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;
    /**
     * Created before getAdapter is called, and refreshes clear and refill this same instance, so
     * an adapter holding the reference stays in step with it.
     */
    protected List<T> mDataList;
    /**
     * Stored from each data callback for subclasses to read; this class never reads it.
     */
    protected String mLastID;


    @Override
    protected View getBackgroundView() {
        // The background view lives in activity_list, which is set only after
        // BaseActivity.onCreate, so show and hide fetch it here on demand.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must come before initView, which uses both
        // bound views.
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The presenter is created before the list's listeners, which call getRefreshData and
        // getLoadMoreData, are attached.
        initPresenter();
        initView();
    }

    protected abstract void initPresenter();

    private void initView() {
        initTopLayout();
        initSwipeRecycler();
    }

    /**
     * 初始化TopLayout
     */
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(getTopLayoutTitleRes());
        initTopLayoutMenu(topLayout);
    }
    /**
     * Empty hook called after the title is set, so subclasses can add menu items to the bar.
     */
    public void initTopLayoutMenu(TopLayout topLayout) {
    }

    // 开始下拉刷新动画
    protected void showSwipeRefreshing() {
        // Sets the refresh state only when it actually changes.
        if (!swipeRecycler.getSwipeRefreshLayout().isRefreshing()) {
            swipeRecycler.getSwipeRefreshLayout().setRefreshing(true);
        }
    }

    // 停止下拉刷新动画
    protected void closeSwipeRefreshing() {
        if (swipeRecycler.getSwipeRefreshLayout().isRefreshing()) {
            swipeRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 初始化列表
     */
    private void initSwipeRecycler() {
        mDataList = new ArrayList<>();

        swipeRecycler.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The orientation comes from the subclass; false keeps the layout unreversed.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, getLinearOrientation(), false);
        swipeRecycler.getRecyclerView().setLayoutManager(manager);
        // Called after mDataList exists, so the adapter can read items through getDataListSize and
        // getObjectAtPosition.
        mAdapter = getAdapter();
        swipeRecycler.getRecyclerView().setAdapter(mAdapter);
        swipeRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                getRefreshData();
            }

            @Override
            public void onLoadMore() {
                getLoadMoreData();
            }
        });
        // The list starts in the refreshing state; onComplete clears it.
        swipeRecycler.setRefreshing(true);
        // Inflated without a parent; its text comes from the subclass's getEmptyDescription.
        View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView description = (TextView)emptyListView.findViewById(R.id.text_description_view_empty_list);
        description.setText(getEmptyDescription());
        swipeRecycler.setEmptyView(emptyListView);
    }

    /**
     * 获取刷新数据的方法
     */
    protected abstract void getRefreshData();

    /**
     * 获取加载更多数据的方法
     */
    protected abstract void getLoadMoreData();

    // 数据刷新
    @Override
    public void onRefreshData(@NonNull List<T> data, String lastID) {
        // Clearing and refilling the same list keeps the adapter's reference valid; an empty data
        // list leaves no items.
        mDataList.clear();
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    // 数据更新
    @Override
    public void onUpdateData(@NonNull List<T> data, String lastID) {
        // Appends without removing duplicates; for example, 10 shown items plus a page of 10 give
        // 20. Load-more is stopped later by onComplete, not here.
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    // 无更多数据
    @Override
    public void onNoMoreData() {
        swipeRecycler.stopLoadingMore();
        // Stops load-more first, then shows the fixed end-of-list text.
        swipeRecycler.onNoMore("-- 无更多数据 --");
    }

    // 请求完成
    @Override
    public void onComplete() {
        // Both the refresh spinner and load-more are ended, whichever one started the request.
        SwipeRefreshLayout swipe = swipeRecycler.getSwipeRefreshLayout();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        swipeRecycler.stopLoadingMore();
    }



    protected int getDataListSize() {
        return mDataList.size();
    }

    protected T getObjectAtPosition(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to size minus one.
        return mDataList.get(position);
    }

    @StringRes
    protected abstract int getTopLayoutTitleRes();

    /**
     * The return type is inferred at the call site; the result is stored as mAdapter.
     */
    protected abstract <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter();

    @StringRes
    protected abstract int getEmptyDescription();

    /**
     * Passed straight to LinearLayoutManager as its orientation.
     */
    protected abstract int getLinearOrientation();

}
