/*
 * Abstract list fragment. onCreateView inflates fragment_list, binds swipeRecycler and builds the
 * list. Pull-to-refresh calls getRefreshData, scrolling to the end calls getLoadMoreData, and the
 * presenter's IListView callbacks update mDataList and the adapter. Subclasses can tune the list
 * by overriding getRecyclerManager, initDivider, isSwipeEnable, setRefreshing and
 * getNoMoreDataDescription. mDataList is created only once, so items survive view re-creation
 * while a new adapter is built each time.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 通用列表Fragment
 */

public abstract class SimpleListFragment<T> extends BaseFragment implements IListView<T> {

    /**
     * Bound in onCreateView through SimpleListFragment_ViewBinding.
     */
    @BindView(R.id.recycler_fragment_list)
    public SwipeRecyclerView swipeRecycler;

    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;
    /**
     * Created only on first use in initSwipeRecycler, so it is kept when the view is recreated.
     */
    protected List<T> mDataList;
    protected String mLastID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before initSwipeRecycler, which uses swipeRecycler.
        ButterKnife.bind(this, view);
        initSwipeRecycler();
        return view;
    }

    @StringRes
    protected int getNoMoreDataDescription() {
        // Text shown by onNoMoreData; subclasses may return another resource.
        return R.string.no_more_data;
    }

    protected boolean isSwipeEnable() {
        // Returning false disables the pull-to-refresh gesture through setEnabled.
        return true;
    }

    /**
     * 初始化列表
     */
    protected void initSwipeRecycler() {
        // The null check keeps items already loaded when onCreateView runs again; the new adapter
        // from getAdapter sees them.
        if(mDataList==null){
            mDataList = new ArrayList<T>();
        }

        swipeRecycler.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRecycler.getSwipeRefreshLayout().setEnabled(isSwipeEnable());
        // A custom manager takes priority; getLinearOrientation is used only when
        // getRecyclerManager returns null.
        RecyclerView.LayoutManager manager = getRecyclerManager();
        if (manager == null) {
            manager = new LinearLayoutManager(getContext(), getLinearOrientation(), false);
        }
        swipeRecycler.getRecyclerView().setLayoutManager(manager);
        // Turns off the over-scroll glow at the list edges.
        swipeRecycler.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Runs before the adapter is set, so subclasses can add item decorations here.
        initDivider(swipeRecycler.getRecyclerView());
        mAdapter = getAdapter();
        // The adapter is handed to SwipeRecyclerView itself here, not to its inner RecyclerView.
        swipeRecycler.setAdapter(mAdapter);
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
        // The initial refresh state comes from the overridable setRefreshing hook, which returns
        // true by default.
        swipeRecycler.setRefreshing(setRefreshing());
        View emptyListView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null, false);
        TextView description = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        description.setText(getEmptyDescription());
        swipeRecycler.setEmptyView(emptyListView);
    }

    /**
     * Empty default; no divider is added unless a subclass overrides this.
     */
    protected void initDivider(RecyclerView recyclerView) {

    }

    /**
     * 获取刷新数据的方法
     */
    protected abstract void getRefreshData();

    /**
     * 获取加载更多数据的方法
     */
    protected abstract void getLoadMoreData();

    /**
     * 自定义LayoutManager，返回null时使用LinearLayoutManager
     */
    public RecyclerView.LayoutManager getRecyclerManager() {
        return null;
    }

    /**
     * 设置初始是否加载动画
     */
    public boolean setRefreshing() {
        // Returning false makes the list start without the refresh animation.
        return true;
    }

    // 开始下拉刷新动画
    protected void showSwipeRefreshing() {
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

    // 数据刷新
    @Override
    public void onRefreshData(@NonNull List<T> data, String lastID) {
        // Clearing and refilling the same list keeps the adapter's reference valid.
        mDataList.clear();
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    // 数据更新
    @Override
    public void onUpdateData(@NonNull List<T> data, String lastID) {
        // Appends the new page and, unlike the activity version, also stops load-more right away.
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
        swipeRecycler.stopLoadingMore();
    }

    // 无更多数据
    @Override
    public void onNoMoreData() {
        swipeRecycler.stopLoadingMore();
        // getString needs an attached fragment; the text comes from getNoMoreDataDescription.
        swipeRecycler.onNoMore(getString(getNoMoreDataDescription()));
    }

    // 请求完成
    @Override
    public void onComplete() {
        // Ends both the refresh spinner and load-more, whichever started the request.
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
        // Throws IndexOutOfBoundsException for positions outside the list.
        return mDataList.get(position);
    }

    protected abstract <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter();

    @StringRes
    protected abstract int getEmptyDescription();

    protected abstract int getLinearOrientation();
}
