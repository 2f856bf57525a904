/*
 * Shows the activity list as a vertical, paged list built on SimpleListFragment, with
 * ActivityListPresenter fetching the pages. The presenter is created in onCreateView and detached
 * in onDestroy. A refresh passes null to getActivityList, and a load-more passes mLastID, which
 * the base class holds.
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
import com.lannovia.hippocommune_android.presenter.imp.ActivityListPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

public class ActivityListFragment extends SimpleListFragment<ActivityX> {
    private ActivityListPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before the base view is built, so it already exists if the base
        // class asks for data while setting itself up.
        presenter = new ActivityListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter is given the base class's mDataList itself, so items the base class puts
        // into that list are the ones the adapter shows. The cast to A is unchecked and relies on
        // the caller expecting an ActivityAdapter.
        return (A) new ActivityAdapter(getContext(), mDataList);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.description_empty_activity_list;
    }

    @Override
    protected void getRefreshData() {
        // A null id asks for the list from the start, whereas load-more continues after mLastID.
        presenter.getActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from delivering results to this fragment after it is
        // destroyed.
        presenter.detachView(this);
    }
}
