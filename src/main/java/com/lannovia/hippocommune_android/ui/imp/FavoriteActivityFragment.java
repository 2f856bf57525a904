/*
 * Lists the activities the user has favourited by filling in SimpleListFragment's hooks. It
 * supplies a vertical layout, an ActivityAdapter over the base class's mDataList, an empty-list
 * hint and the two loaders. A refresh asks the presenter for the first page with a null cursor.
 * Load-more passes the base class's mLastID.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ActivityAdapter;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.FavoriteActivityPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteActivityView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * 收藏的活动
 */
public class FavoriteActivityFragment extends SimpleListFragment<ActivityX> implements IFavoriteActivityView {

    private FavoriteActivityPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before super.onCreateView runs, so the presenter exists by the time the base class
        // sets up the list and its loaders.
        presenter = new FavoriteActivityPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast hands back the ActivityAdapter as whatever adapter type the caller
        // expects.
        return (A) new ActivityAdapter(getContext(), mDataList);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_hint_favorite_empty_list;
    }

    @Override
    protected void getRefreshData() {
        presenter.getFavoriteActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getFavoriteActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
