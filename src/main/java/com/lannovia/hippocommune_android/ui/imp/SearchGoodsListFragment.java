/*
 * Shows the goods that match a search text within a project as a vertical, paged list built on
 * SimpleListFragment. newInstance stores the text and project id in the arguments, and
 * onCreateView reads them back and creates the presenter before the base class builds the view. A
 * refresh asks the presenter for the first page with a null last id, and load-more passes mLastID.
 * An empty search text sends no request at all. The presenter is detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.SearchGoodsListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchGoodsListFragment extends SimpleListFragment<Goods> implements IListView<Goods> {
    /**
     * Filled from the arguments in onCreateView; when it is null or empty, neither refresh nor
     * load-more sends a request.
     */
    private String mSearchText;
    private String mProjectID;
    private SearchGoodsListPresenter presenter;

    /**
     * Puts both values in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static SearchGoodsListFragment newInstance(@NonNull String text, @NonNull String projectID) {
        SearchGoodsListFragment fragment = new SearchGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", text);
        bundle.putString("projectID", projectID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set up before the base class builds the list, so the presenter and search fields are
        // ready for its refreshes.
        presenter = new SearchGoodsListPresenter(this);
        // This assumes the fragment was made through newInstance; otherwise getArguments() returns
        // null and this line throws.
        mSearchText = getArguments().getString("searchText");
        mProjectID = getArguments().getString("projectID");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public List<Goods> getDataList() {
        return mDataList;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter shares mDataList, so it shows whatever the base class puts into that list;
        // the unchecked cast relies on callers expecting a GoodsListAdapter.
        return (A) new GoodsListAdapter(getContext(), mDataList, null);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.hint_no_search_result;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page.
        if (!TextUtils.isEmpty(mSearchText))
            presenter.searchGoodsByName(mProjectID, mSearchText, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the base class and marks where the next page starts.
        if (!TextUtils.isEmpty(mSearchText))
            presenter.searchGoodsByName(mProjectID, mSearchText, mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops presenter results from reaching this fragment once it is destroyed.
        presenter.detachView(this);
    }
}
