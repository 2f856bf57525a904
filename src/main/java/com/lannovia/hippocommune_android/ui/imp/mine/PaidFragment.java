/*
 * Shows a pull-to-refresh, load-more list of reservation records fetched by
 * MyReservePresenter.myDepositList. The presenter reports back through IListView: onRefreshData
 * replaces the list, onUpdateData appends a page, onNoMoreData ends paging and onComplete hides
 * the refresh spinner. Each data callback stores an id in lastID, which the next load-more sends
 * back as its cursor, while a refresh sends null. mList is the same list the adapter holds, so it
 * is only changed in place and the adapter is notified afterwards.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.adapter.ReserveListAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PaidFragment extends BaseFragment implements IListView<ReserveRecord> {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView recyclerPaid;

    private ReserveListAdapter paidAdapter;
    /**
     * Handed to the adapter in initView, so the callbacks must clear and add to this instance
     * rather than assign a new list.
     */
    private List<ReserveRecord> mList = new ArrayList<>();
    private MyReservePresenter presenter;
    /**
     * Null until the first data callback, so a load-more before any data sends null just as a
     * refresh does.
     */
    private String lastID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // Kept in a field that the load listener set up in initView reads each time it fires.
        presenter = new MyReservePresenter(this);

        initView();
        return view;
    }

    private void initView() {
        recyclerPaid.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerPaid.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        paidAdapter = new ReserveListAdapter(getActivity(), mList);
        recyclerPaid.setAdapter(paidAdapter);
        recyclerPaid.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh sends no cursor, unlike load-more, which continues from lastID.
                presenter.myDepositList(null);
            }

            @Override
            public void onLoadMore() {
                presenter.myDepositList(lastID);
            }
        });
        // Starts with the spinner showing; onComplete turns it off once the presenter reports that
        // the request ended.
        recyclerPaid.setRefreshing(true);

        // Inflated without a parent and not attached, then handed to the list as its empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list, null, false);
        TextView description = emptyView.findViewById(R.id.text_description_view_empty_list);
        description.setText(R.string.text_blank_hint_activity_my_reserve);
        recyclerPaid.setEmptyView(emptyView);
    }

    @Override
    public void onRefreshData(@NonNull List<ReserveRecord> data, String id) {
        // Saved before the list changes so that the next load-more continues after this result.
        lastID = id;

        // A refresh result replaces everything shown, so old rows are cleared first.
        mList.clear();
        mList.addAll(data);
        paidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ReserveRecord> data, String id) {
        lastID = id;

        // Appends after existing rows, for example 10 rows plus a page of 10 gives 20, with lastID
        // moved to the new id.
        mList.addAll(data);
        paidAdapter.notifyDataSetChanged();
        recyclerPaid.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recyclerPaid.stopLoadingMore();
        // Ends the load-more state and shows a fixed end-of-list label.
        recyclerPaid.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Checked first because a load-more can finish with no refresh spinner running.
        if (recyclerPaid.getSwipeRefreshLayout().isRefreshing())
            recyclerPaid.getSwipeRefreshLayout().setRefreshing(false);
    }

}
