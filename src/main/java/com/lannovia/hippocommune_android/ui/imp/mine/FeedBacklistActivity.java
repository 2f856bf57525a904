/*
 * Shows the user's own feedback messages as a pull-to-refresh, paged list and opens the details
 * screen for a tapped entry. onCreate binds the views, creates the presenter with this activity as
 * its list view, then builds the list. The swipe and load-more callbacks ask the presenter for a
 * page, and the presenter answers through the IListView callbacks. The page counter and the list
 * are shared by those callbacks: a refresh replaces the list, a load-more appends to it, and
 * onComplete clears both loading states.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.presenter.imp.FeedBackListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.FeedBackAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的留言
 */
public class FeedBacklistActivity extends LoadingActivity implements IListView<FeedBackListInfo.DataBean.CommentBean> {
    @BindView(R.id.top_layout_activity_feedback_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_feedback)
    SwipeRecyclerView feedBackRecycler;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Handed to the adapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private List<FeedBackListInfo.DataBean.CommentBean> list;
    private FeedBackListPresenter feedBackListPresenter;
    /**
     * Number of the last page shown; it starts at 1 and grows only when a further page arrives.
     */
    private int page=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        // The presenter must exist before initView, because the load listener registered there
        // calls it.
        initPresenter();
        initView();
    }




    private void initView() {
        initSwipe();

    }
    private void initPresenter(){
        feedBackListPresenter=new FeedBackListPresenter(this);
    }
    private void loadData(int page){
        feedBackListPresenter.leaveMessageList(page);
    }

    private void initSwipe(){
        topLayout.init(this);
        feedBackRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        list=new ArrayList<>();

        RecyclerView.LayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        feedBackRecycler.getRecyclerView().setLayoutManager(manager);
        feedBackAdapter=new FeedBackAdapter(this,list);
        feedBackRecycler.setAdapter(feedBackAdapter);

        feedBackRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resets paging, so after a refresh the next load-more asks for page 2 again.
                // Example: page was 3, refresh loads page 1, the next load-more requests 2.
                page=1;
               loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Advanced in onUpdateData, so a failed request asks for the same page again.
               loadData(page + 1);
            }
        });

        // Puts the list into its refreshing state at start; onComplete turns the indicator off
        // when the presenter finishes.
        feedBackRecycler.setRefreshing(true);

        feedBackAdapter.setOnItemClickListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FeedBackListInfo.DataBean.CommentBean item) {
                // Both click paths open the same details screen, passing the entry's id under the
                // "id" extra.
                startActivity(new Intent(FeedBacklistActivity.this,FeedBacDetailsActivity.class)
                .putExtra("id",item.getId()));
            }

            @Override
            public void onLookMoreClick(FeedBackListInfo.DataBean.CommentBean item) {
                startActivity(new Intent(FeedBacklistActivity.this,FeedBacDetailsActivity.class)
                        .putExtra("id",item.getId()));
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<FeedBackListInfo.DataBean.CommentBean> data, String lastID) {
        // Replaces rather than appends, so a refresh leaves only the first page's entries; page is
        // left alone because onRefresh already set it to 1.
        list.clear();
        list.addAll(data);
        feedBackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<FeedBackListInfo.DataBean.CommentBean> data, String lastID) {
        // Example: page is 1, load-more requested 2, a page arrives here and page becomes 2, so
        // the next load-more asks for 3.
        page++;
        list.addAll(data);
        feedBackAdapter.notifyDataSetChanged();
        feedBackRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        feedBackRecycler.stopLoadingMore();
        feedBackRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only the pull-to-refresh indicator is checked before clearing; stopLoadingMore runs in
        // every case, so neither spinner stays on whichever request ended.
        if (feedBackRecycler.getSwipeRefreshLayout().isRefreshing()) {
            feedBackRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        feedBackRecycler.stopLoadingMore();
    }
}
