/*
 * Shows the user's favourited house models with pull to refresh, load-more paging, swipe delete
 * and tap to open the details. Every list request sends the favourite type "5" with a cursor: null
 * for a refresh, the stored lastID for the next page. The presenter answers through the callbacks.
 * A refresh replaces the rows, an update appends them, no-more-data ends paging, and a delete
 * success removes the row at the position it was given. showLoading and closeLoading forward to
 * the host activity's dialog.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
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
import com.lannovia.hippocommune_android.adapter.FavoriteModelAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.presenter.imp.FavoriteModelPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteModelView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的户型：下拉刷新、上拉加载，左滑删除，点击查看户型详情
 *
 * The host activity must extend LoadingActivity, because showLoading and closeLoading cast it.
 */
public class FavoriteModelFragment extends BaseFragment implements IFavoriteModelView {

    /**
     * 户型收藏的类型
     */
    private static final String TYPE_MODEL = "5";

    @BindView(R.id.recycler_fragment_favorite_model)
    SwipeRecyclerView rcModelList;

    private FavoriteModelPresenter presenter;
    private FavoriteModelAdapter adapter;
    /**
     * The same list object the adapter holds. It is changed in place and never replaced, so row
     * positions in the adapter index it directly.
     */
    private List<FavoriteModelRes.FavoriteModel> dataList;
    /**
     * Cursor returned with the latest page. Only load-more reads it.
     */
    private String lastID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_model, container, false);
        // Binding must come before initView, which uses rcModelList.
        ButterKnife.bind(this, view);
        // Created before initView, whose listeners and first load call into it.
        presenter = new FavoriteModelPresenter(this);
        initView();
        return view;
    }

    private void initView() {
        rcModelList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        rcModelList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        dataList = new ArrayList<>();
        adapter = new FavoriteModelAdapter(getContext(), dataList);
        adapter.setOnItemClickListener(new FavoriteModelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                // The adapter shows dataList in order, so the tapped position gives that row's
                // model id.
                intent.putExtra("modelID", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnDeleteItemClickListener(new FavoriteModelAdapter.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick(int position) {
                // The position goes to the presenter and comes back in onDeleteItemSuccess. The
                // row stays on screen until that answer arrives.
                presenter.deleteFavoriteModel(position, dataList.get(position).getId());
            }
        });
        rcModelList.setAdapter(adapter);

        rcModelList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                presenter.getFavoriteModelList(TYPE_MODEL, lastID);
            }
        });
        // Starts the first load; onComplete stops the spinner.
        rcModelList.setRefreshing(true);

        // No parent is given, so inflate returns the empty view itself without attaching it.
        View emptyListView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null, false);
        TextView tips = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
        tips.setText(R.string.text_hint_favorite_empty_list);
        rcModelList.setEmptyView(emptyListView);
    }

    private void refreshData() {
        presenter.getFavoriteModelList(TYPE_MODEL, null);
    }

    @Override
    public void onRefreshData(@NonNull List<FavoriteModelRes.FavoriteModel> data, String lastID) {
        dataList.clear();
        dataList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<FavoriteModelRes.FavoriteModel> data, String lastID) {
        dataList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        rcModelList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcModelList.stopLoadingMore();
        rcModelList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only a pull refresh leaves the spinner on, so a load-more completion leaves it as it is.
        if (rcModelList.getSwipeRefreshLayout().isRefreshing()) {
            rcModelList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onDeleteItemSuccess(int position) {
        // Removing by index shifts later rows up. For example, deleting position 2 of 5 rows
        // leaves 4, and old rows 3 and 4 are now at 2 and 3.
        dataList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
