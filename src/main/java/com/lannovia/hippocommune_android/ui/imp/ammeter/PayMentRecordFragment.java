/*
 * Shows one room's payment history as a list that supports pull to refresh and load more.
 * getInstance stores the room id in the fragment arguments. onCreateView binds the
 * SwipeRecyclerView, creates a PayMentHistoryPresenter with this fragment as its view, and wires
 * the refresh and load-more callbacks to request pages for that room. The presenter answers
 * through the IListView methods: onRefreshData replaces the list, onUpdateData appends rows and
 * advances page, onNoMoreData shows an end-of-list footer, and onComplete stops both spinners.
 * dataBeanList is the list the adapter draws, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.PayMentHistoryPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayMentRecordFragment extends BaseFragment implements IListView<PayMentHistoryInfo.DataBean> {

    private List<PayMentHistoryInfo.DataBean> dataBeanList;
    private PayMentRecordAdapter payMentRecordAdapter;
    /**
     * The last page shown. It starts at 1 and goes back to 1 on refresh, so after two successful
     * load-more calls it is 3.
     */
    private int page = 1;
    private PayMentHistoryPresenter payMentHistoryPresenter;
    private String room_id;

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView swipeRecyclerView;

    /**
     * Returns a fragment whose arguments carry id under "room_id". initView reads it back, so a
     * fragment built with the plain constructor would have null arguments there.
     */
    public static BaseFragment getInstance(String id) {
        PayMentRecordFragment fragment = new PayMentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // Created before initView, because the load listener that initView installs calls this
        // presenter.
        payMentHistoryPresenter = new PayMentHistoryPresenter(this);
        initView();
        return view;
    }

    private void initView() {
        room_id = getArguments().getString("room_id");
        dataBeanList = new ArrayList<>();
        swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        payMentRecordAdapter = new PayMentRecordAdapter(getActivity(), dataBeanList);
        swipeRecyclerView.setAdapter(payMentRecordAdapter);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from the first page, whatever page was reached
                // before.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward in onUpdateData, once the next page has arrived, so
                // a failed request asks for the same page again.
                loadData(page + 1);
            }
        });
        // Starts in the refreshing state; onComplete turns the spinner off when the presenter
        // finishes.
        swipeRecyclerView.setRefreshing(true);
    }

    private void loadData(int page) {
        // Every request uses the room_id read in initView, so this can only work after initView
        // has run.
        payMentHistoryPresenter.paymentHistory(room_id,page);
    }


    @Override
    public void onRefreshData(@NonNull List<PayMentHistoryInfo.DataBean> data, String lastID) {
        // Clears the list before adding, so a refresh shows only the first page and no rows from
        // earlier pages remain.
        dataBeanList.clear();
        dataBeanList.addAll(data);
        payMentRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PayMentHistoryInfo.DataBean> data, String lastID) {
        // Example: a load-more at page 1 asks for page 2; when its rows arrive page becomes 2, so
        // the next load-more asks for page 3.
        page++;
        dataBeanList.addAll(data);
        payMentRecordAdapter.notifyDataSetChanged();
        swipeRecyclerView.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        swipeRecyclerView.stopLoadingMore();
        // Stops the load-more indicator first, then puts the given end-of-list text in the footer.
        swipeRecyclerView.onNoMore("-- 无更多数据 --");
    }


    @Override
    public void onComplete() {
        // Turns the spinner off only if it is on, and also stops load-more, because this callback
        // does not say which kind of request has ended.
        if (swipeRecyclerView.getSwipeRefreshLayout().isRefreshing())
            swipeRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        swipeRecyclerView.stopLoadingMore();
    }

}
