/*
 * Shows a paged, pull-to-refresh list of express items from ExpressPresenter and opens an item's
 * URL in WebActivity when tapped. The refresh and load-more listeners ask the presenter for page 1
 * or for page+1, and the presenter answers through the IListView callbacks. onRefreshData replaces
 * the list, onUpdateData appends and moves page on, onNoMoreData shows the end marker, and
 * onComplete stops both indicators.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ExpressAdapter;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.presenter.imp.ExpressPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递界面。
 */

public class FunctionExpressActivity extends BaseActivity
        implements IListView<ExpressRes.DataBean> {

    private ExpressAdapter expressAdapter;
    @BindView(R.id.top_layout_activity_function_express)
    TopLayout topLayout;
    @BindView(R.id.recycler_express)
    SwipeRecyclerView recyclerExpress;
    private List<ExpressRes.DataBean> dataBeanList;
    private ExpressPresenter expressPresenter;
    /**
     * Pages start at 1. Refresh resets to 1, and load-more advances by one once the next page
     * arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_express);
        ButterKnife.bind(this);

        expressPresenter = new ExpressPresenter(this);
        initView();
    }

    private void loadData(int page) {
        expressPresenter.express(page);
    }

    private void initView() {
        initTopLayout();
        recyclerExpress.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);

        dataBeanList = new ArrayList<>();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerExpress.getRecyclerView().setLayoutManager(manager);
        expressAdapter = new ExpressAdapter(this, dataBeanList);
        recyclerExpress.setAdapter(expressAdapter);

        // Load-more asks for page+1 without changing page, so a request that never reaches
        // onUpdateData leaves page where it was, and the next attempt asks for the same page
        // again.
        recyclerExpress.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                loadData(page + 1);
            }
        });
        // The screen opens in the refreshing state, and onComplete turns it off.
        recyclerExpress.setRefreshing(true);

        expressAdapter.setOnItemClickListener(new ExpressAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(int position) {
                // position indexes dataBeanList, the same list the adapter was given.
                ExpressRes.DataBean dataBean = dataBeanList.get(position);
                //  跳转到网页详情。
                Intent intent = new Intent(FunctionExpressActivity.this,
                        WebActivity.class);
                intent.putExtra("title", getString(R.string.function_text_express));
                intent.putExtra("url", dataBean.getUrl());
                startActivity(intent);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(FunctionMessage.EXPRESS.getNameRes());
    }

    @Override
    public void onRefreshData(@NonNull List<ExpressRes.DataBean> data, String lastID) {
        // lastID is not used here; paging relies only on page.
        dataBeanList.clear();
        dataBeanList.addAll(data);
        expressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ExpressRes.DataBean> data, String lastID) {
        // This takes the data as the answer to a page+1 request. For example, after page 1 a
        // load-more asks for 2, and this sets page to 2.
        page = page + 1;
        dataBeanList.addAll(data);
        recyclerExpress.stopLoadingMore();
        expressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        recyclerExpress.stopLoadingMore();
        recyclerExpress.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Clears the refresh spinner only if it is showing, and always stops the load-more footer.
        if (recyclerExpress.getSwipeRefreshLayout().isRefreshing()) {
            recyclerExpress.getSwipeRefreshLayout().setRefreshing(false);
        }
        recyclerExpress.stopLoadingMore();
    }
}
