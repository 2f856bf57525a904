/*
 * Builds, in code, a vertical layout with a SwipeRefreshLayout on top and a footer bar below. The
 * SwipeRefreshLayout wraps a FrameLayout that holds the RecyclerView and, once one is set, an
 * empty view. Pull-to-refresh and scrolling to the end both call into the OnLoadListener. Three
 * flags gate load-more, and the caller ends each load with stopLoadingMore or onNoMore. Starting a
 * refresh by any route clears the loading and no-more flags. An adapter observer keeps the empty
 * view and the list's visibility in step with the item count.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 包裹 RecyclerView，下方是加载更多/无更多数据的提示栏，
 * 列表为空时在列表位置显示 setEmptyView 设置的视图
 */
public class SwipeRecyclerView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout contentFrame;
    private RecyclerView recyclerView;
    /**
     * Null until setEmptyView is called. While it is null, updateEmptyView does nothing.
     */
    private View emptyView;

    // 底部提示栏
    private LinearLayout footerLinear;
    private ProgressBar footerProgress;
    private TextView footerText;

    private OnLoadListener onLoadListener;

    private boolean isLoadMoreEnable = true;
    // 正在加载更多
    private boolean isLoadingMore = false;
    // 已无更多数据，下次刷新前不再加载更多
    private boolean isNoMore = false;

    // 当前监听的适配器
    private RecyclerView.Adapter observedAdapter;

    /**
     * Only whole-data changes, inserts and removals are handled, since they are the notifications
     * that can change the item count.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);

        // This subclass is used so that calling setRefreshing on the layout returned by
        // getSwipeRefreshLayout also resets the load-more state.
        swipeRefreshLayout = new ListSwipeRefreshLayout(context);
        contentFrame = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        contentFrame.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.addView(contentFrame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the refresh area all the height the footer leaves over.
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 下拉手势是否可用取决于列表能否继续向上滚动，而不是外层的 FrameLayout
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // While the list is hidden behind the empty view, this returns false, so the
                // pull-down gesture still works over the empty view.
                return recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

        footerLinear = new LinearLayout(context);
        footerLinear.setOrientation(HORIZONTAL);
        footerLinear.setGravity(Gravity.CENTER);
        int padding = dp2px(10);
        footerLinear.setPadding(padding, padding, padding, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int progressSize = dp2px(16);
        LayoutParams progressParams = new LayoutParams(progressSize, progressSize);
        progressParams.rightMargin = dp2px(8);
        footerLinear.addView(footerProgress, progressParams);
        footerText = new TextView(context);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footerText.setTextColor(getResources().getColor(R.color.textHint));
        footerLinear.addView(footerText, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stays hidden until a load-more starts or onNoMore is called.
        footerLinear.setVisibility(GONE);
        addView(footerLinear, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 滚动到列表末尾时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                boolean reachEnd;
                if (manager.canScrollVertically()) {
                    // Requiring dy > 0 ignores the onScrolled calls that come after layout changes
                    // with no movement. canScrollVertically(1) returning false means the last
                    // pixel has been reached.
                    reachEnd = dy > 0 && !recyclerView.canScrollVertically(1);
                } else {
                    reachEnd = dx > 0 && !recyclerView.canScrollHorizontally(1);
                }
                if (reachEnd) {
                    loadMore();
                }
            }
        });
    }

    private int dp2px(float dp) {
        // Truncates the result, so 10 dp at density 1.5 gives 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void loadMore() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only one load runs at a time. No load starts during a refresh, after onNoMore, or on an
        // empty list, which only a refresh fills.
        if (onLoadListener == null || !isLoadMoreEnable || isLoadingMore || isNoMore
                || swipeRefreshLayout.isRefreshing() || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        isLoadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        footerText.setText(R.string.text_loading_more_view_swipe_recycler);
        footerLinear.setVisibility(VISIBLE);
        // The listener is called after the flag and footer are set, so a synchronous call to
        // stopLoadingMore from inside it still hides the footer.
        onLoadListener.onLoadMore();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // observeAdapter reads the adapter back from the list, so passing null unregisters the
        // observer from the old adapter.
        observeAdapter();
    }

    /**
     * 监听列表当前的适配器（也包括直接设置在 getRecyclerView() 上的适配器），数据变化时更新空视图
     */
    private void observeAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Skipping the same adapter avoids registering the observer twice, which Android's
        // Observable rejects with an IllegalStateException.
        if (adapter == observedAdapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * 设置刷新状态，为 true 时显示刷新动画并开始刷新
     */
    public void setRefreshing(boolean refreshing) {
        // SwipeRefreshLayout does not call its OnRefreshListener when refreshing is set from code,
        // so onRefresh is called directly here.
        swipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            onRefresh();
        }
    }

    /**
     * 刷新：清除无更多数据的状态，交给 OnLoadListener 重新加载
     */
    @Override
    public void onRefresh() {
        // Runs both for the pull gesture and for setRefreshing(true).
        resetLoadMore();
        if (onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    private void resetLoadMore() {
        isNoMore = false;
        isLoadingMore = false;
        footerLinear.setVisibility(GONE);
    }

    public void setRefreshEnable(boolean enable) {
        // Turns off only the pull gesture. Load-more keeps working.
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        // Read only in loadMore. A load already in progress and the footer are left as they are.
        isLoadMoreEnable = enable;
    }

    /**
     * 结束加载更多
     */
    public void stopLoadingMore() {
        isLoadingMore = false;
        // After onNoMore, the footer stays visible with its message.
        if (!isNoMore) {
            footerLinear.setVisibility(GONE);
        }
    }

    /**
     * 无更多数据，底部显示提示文字
     */
    public void onNoMore(String message) {
        // loadMore returns early from now until a refresh clears this flag.
        isNoMore = true;
        isLoadingMore = false;
        footerProgress.setVisibility(GONE);
        footerText.setText(message);
        footerLinear.setVisibility(VISIBLE);
    }

    /**
     * 列表为空时显示的视图
     */
    public void setEmptyView(@NonNull View emptyView) {
        // Setting a new empty view removes the previous one from the frame.
        if (this.emptyView != null) {
            contentFrame.removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        // Added after the list, so it sits above the list in the FrameLayout. showEmptyView still
        // toggles both views.
        contentFrame.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Also picks up an adapter set directly on getRecyclerView(), which setAdapter never saw.
        observeAdapter();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // 首次加载过程中不显示空视图，等数据返回后再判断
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        showEmptyView(isEmpty && !swipeRefreshLayout.isRefreshing());
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Unlike setEmptyView, this does not check for a refresh in progress, so an empty result
        // shows the empty view as soon as data arrives.
        showEmptyView(adapter == null || adapter.getItemCount() == 0);
    }

    private void showEmptyView(boolean show) {
        // Exactly one of the empty view and the list is visible at a time.
        emptyView.setVisibility(show ? VISIBLE : GONE);
        recyclerView.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * 外部直接通过 getSwipeRefreshLayout() 开始刷新时，同样清除无更多数据的状态
     */
    private class ListSwipeRefreshLayout extends SwipeRefreshLayout {

        ListSwipeRefreshLayout(Context context) {
            super(context);
        }

        @Override
        public void setRefreshing(boolean refreshing) {
            super.setRefreshing(refreshing);
            if (refreshing) {
                // This path clears the flags and hides the footer but does not call the
                // OnLoadListener.
                resetLoadMore();
            }
        }
    }

    /**
     * onRefresh is called for the pull gesture and for setRefreshing(true). onLoadMore is called
     * when the end is reached and every gate passes. The caller ends loads with stopLoadingMore or
     * onNoMore, and ends refreshes with setRefreshing(false).
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
