/*
 * Shows a vertical, non-swipeable list of goods for the project, type and category given in the
 * fragment's arguments. The presenter loads pages: a null cursor starts a fresh list through
 * onRefreshData, and the last ID it returns is sent back to fetch the next page through
 * onUpdateData. Amounts the parent search screen has already chosen are copied into loaded goods,
 * and each one is used only once. Total-count updates, amount changes and item clicks go to the
 * parent fragment, or to the activity when there is no parent. onAttach requires that receiver to
 * implement IShoppingAnimView.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsListPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IGoodsListView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.ISearchMarketView;
import com.lannovia.hippocommune_android.ui.IShoppingAnimView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends SimpleListFragment<Goods> implements IGoodsListView {
    private static final String TAG = "GoodsListFragment";

    /**
     * Reads from the argument bundle, so the fragment must be built through newInstance(). With no
     * arguments set, getArguments() returns null and this call throws.
     */
    public String getProjectID() {
        return getArguments().getString("projectID");
    }

    private GoodsListPresenter presenter;

    /**
     * Shared with the parent search view and keyed by goods ID. Entries are removed once copied,
     * so a selection applies to the first loaded goods with that ID only.
     */
    private Map<String, Goods> mSearchSelectMap;

    public GoodsListFragment() {
        // The presenter and mDataList are set here, so re-created instances get them as well.
        presenter = new GoodsListPresenter(this);
        mDataList = new ArrayList<>();
    }

    public String getType() {
        return getArguments().getString("type");
    }

    public String getCategoryID() {
        return getArguments().getString("categoryID");
    }

    /**
     * Goes to the parent fragment when one exists, otherwise to the activity; whichever receives
     * it is cast to IGoodsView.
     */
    @Override
    public void onUpdateDescription(String desc) {
        IGoodsView parent = (IGoodsView) getParentFragment();
        if (parent == null) {
            parent = (IGoodsView) getActivity();
        }
        parent.onUpdateDescription(desc);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here means a host without the IShoppingAnimView callbacks fails at attach time
        // instead of on the first list update or click.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof IShoppingAnimView)) {
                throw new RuntimeException("parent fragment must impl IShoppingAnimView");
            }
        } else if (!(getActivity() instanceof IShoppingAnimView)) {
            throw new RuntimeException("Activity must impl IShoppingAnimView");
        }

        // Only a parent fragment can supply pending search selections; when hosted directly by an
        // activity, the map stays null and no amounts are merged.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof ISearchMarketView) {
            mSearchSelectMap = ((ISearchMarketView) fragment).getSearchSelectMap();
        }
    }

    public static GoodsListFragment newInstance(String projectID, String type, String categoryID) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectID", projectID);
        bundle.putString("type", type);
        bundle.putString("categoryID", categoryID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is created, the list is reloaded from the first page, because
        // getRefreshData() passes a null cursor.
        getRefreshData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public List<Goods> getDataList() {
        return mDataList;
    }

    @Override
    public boolean setRefreshing() {
        return false;
    }

    /**
     * Applies pending search amounts to goods that are already loaded. For example, a map entry
     * for ID "A" with amount 2 sets A's amount to 2 and drops the entry. The adapter check allows
     * this to be called before the list view exists.
     */
    public void updateSearchSelectData() {
        if (mSearchSelectMap != null) {
            for (Goods bean : mDataList) {
                String goodsID = bean.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    bean.setAmount(searchGoods.getAmount());
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData(@NonNull List<Goods> data, String lastID) {
        // Replaces the list rather than appending to it. The cursor saved here is the one
        // getLoadMoreData() sends next.
        mDataList.clear();
        if (mSearchSelectMap != null) {
            for (Goods bean : data) {
                String goodsID = bean.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    bean.setAmount(searchGoods.getAmount());
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }
        mDataList.addAll(data);
        mLastID = lastID;
        updateTotalCount();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Goods> data, String lastID) {
        if (mSearchSelectMap != null) {
            for (Goods bean : data) {
                String goodsID = bean.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    bean.setAmount(searchGoods.getAmount());
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }
        mDataList.addAll(data);
        mLastID = lastID;
        updateTotalCount();
        mAdapter.notifyDataSetChanged();
        swipeRecycler.stopLoadingMore();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        Fragment fragment = getParentFragment();
        // Once a load finishes, the list height may have changed, so a parent that can adjust its
        // layout is asked to re-measure.
        if (fragment != null && fragment instanceof IAdjustFragmentView) {
            ((IAdjustFragmentView) fragment).adjustFragmentHeight();
        }
    }

    private void updateTotalCount() {
        // Has the host refresh its total card after every refresh or appended page.
        IShoppingAnimView parent = (IShoppingAnimView) getParentFragment();
        if (parent == null) {
            parent = (IShoppingAnimView) getActivity();
        }
        parent.onUpdateTotalCard();
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    /**
     * The cast is unchecked because the base class decides the adapter type. Both callbacks look
     * up the Goods by adapter position in mDataList, which the adapter shares, and forward it to
     * the host.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new GoodsListAdapter(getContext(), mDataList, new GoodsListAdapter.OnOperationListener() {
            @Override
            public void onItemAmountChanged(int itemPosition, int status, int amount, View view, int[] location, int radius) {
                Goods bean = mDataList.get(itemPosition);
                IShoppingAnimView parent = (IShoppingAnimView) getParentFragment();
                if (parent == null) {
                    parent = (IShoppingAnimView) getActivity();
                }
                parent.onItemAmountChanged(bean, status, amount, view, location, radius);
            }

            @Override
            public void onItemClickListener(int itemPosition) {
                Goods bean = mDataList.get(itemPosition);
                IShoppingAnimView parent = (IShoppingAnimView) getParentFragment();
                if (parent == null) {
                    parent = (IShoppingAnimView) getActivity();
                }
                parent.showDetailsDialog(bean, getCategoryID());
            }
        });
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected int getEmptyDescription() {
        // A type argument of "4" selects a different empty-list message; every other type uses the
        // general one.
        return "4".equals(getType()) ? R.string.description_breakfast_list_empty_fragment_goods_list
                : R.string.description_goods_list_empty_fragment_goods_list;
    }

    @Override
    protected void getRefreshData() {
        presenter.getGoodsList(getProjectID(), getType(), getCategoryID(), null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the most recent response. If a refresh returned "L1", this call asks
        // for the page after "L1".
        presenter.getGoodsList(getProjectID(), getType(), getCategoryID(), mLastID);
    }

    public void updateView() {
        // mAdapter must already exist here; unlike updateSearchSelectData(), there is no null
        // check.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from holding this destroyed fragment as its view.
        presenter.detachView(this);
    }
}
