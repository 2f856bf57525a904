/*
 * Shows a paged, pull-to-refresh list of apartment projects of one type, which newInstance passes
 * in through the fragment arguments. onCreateView binds the views, creates the presenter, reads
 * the type, sets up the list and loads page 1. A refresh reloads page 1, and load more asks for
 * the page after the last one loaded. The presenter answers through the IListView callbacks, which
 * replace or extend liveList, the list the adapter displays. Tapping a project header or a model
 * row opens that item's details screen with its id as an extra.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.presenter.imp.ApartmentListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.ApartmentAdapterV2;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveFragmentV2 extends BaseFragment implements IListView<ApartmentListInfo.DataBean> {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView rcLiveRecycler;

    private ApartmentAdapterV2 apartmentAdapterV2;
    private List<ApartmentListInfo.DataBean> liveList;
    private ApartmentListPresenter apartmentListPresenter;

    private int page = 1;
    /**
     * The page size is sent to the presenter as the string "10".
     */
    private String limit = "10";
    private String type;

    /**
     * The type is stored under the key "type" and read back in initView.
     */
    public static LiveFragmentV2 newInstance(String type) {

        LiveFragmentV2 fragment = new LiveFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_v2, container, false);
        ButterKnife.bind(this, view);

        // The presenter and the type must both be set before the first loadData call below;
        // initView is what reads the type.
        apartmentListPresenter = new ApartmentListPresenter(this);
        initView();
        page = 1;
        loadData(page, type);

        return view;
    }

    private void initView() {
        // Depends on the arguments from newInstance; a fragment created without them gets null
        // from getArguments here.
        type = getArguments().getString("type");
        initSwipe();
        initLiveList();
    }

    private void loadData(int page, String type) {
        apartmentListPresenter.getProjectsList(page, limit, "", type);
    }

    private void initSwipe() {
        rcLiveRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    }

    private void initLiveList() {
        // The adapter keeps this list object, so the callbacks update it in place rather than
        // replacing it.
        liveList = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcLiveRecycler.getRecyclerView().setLayoutManager(layoutManager);

        apartmentAdapterV2 = new ApartmentAdapterV2(getActivity(), liveList);
        rcLiveRecycler.setAdapter(apartmentAdapterV2);
        rcLiveRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from page 1, and onRefreshData then replaces the
                // whole list.
                page = 1;
                loadData(page, type);
            }

            @Override
            public void onLoadMore() {
                // The page advances in onUpdateData, so a failed request asks for it again.
                loadData(page + 1, type);
            }
        });

        // A header click opens the project's details with its id under "projectID"; a child click
        // opens the model's details under "modelID".
        apartmentAdapterV2.setOnItemClickListener(new ApartmentAdapterV2.OnItemClick() {
            @Override
            public void onHeaderClick(String id) {
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectID", id);
                startActivity(intent);
            }

            @Override
            public void onChildClick(String modelID) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                intent.putExtra("modelID", modelID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<ApartmentListInfo.DataBean> data, String headImg) {
        // Replaces the contents of the list the adapter holds; headImg is not used.
        liveList.clear();
        liveList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ApartmentListInfo.DataBean> data, String headImg) {
        // The page advances only when data arrives, so the field holds the last page loaded and
        // the next load-more asks for page + 1.
        page++;
        liveList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
        rcLiveRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcLiveRecycler.stopLoadingMore();
        // Ends the load-more state and shows the end-of-list text.
        rcLiveRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Clears both the pull-to-refresh and the load-more indicators, whichever kind of request
        // has finished.
        if (rcLiveRecycler.getSwipeRefreshLayout().isRefreshing()) {
            rcLiveRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        rcLiveRecycler.stopLoadingMore();
    }
}
