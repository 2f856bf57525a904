/*
 * Supplies SimpleListActivity with the coupon presenter, adapter, title, empty-list text and a
 * vertical layout. Every request asks for the unused status. A refresh asks for the first page,
 * while load more passes mLastID, kept by the base class, to get the page after it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.CouponsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.presenter.imp.MyCouponsPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListActivity;

/**
 * 我的优惠券: the user's unused coupons of every type, paged.
 */
public class CouponsActivity extends SimpleListActivity<Coupons> {

    /**
     * 未使用
     */
    private static final String STATUS_UNUSED = "0";

    private MyCouponsPresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = new MyCouponsPresenter(this);
    }

    @Override
    protected void getRefreshData() {
        // A null type asks for coupons of every type; a null lastID for the first page.
        presenter.getMyCouponsList(STATUS_UNUSED, null, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID marks where the previous page ended, so the presenter returns the coupons after
        // it.
        presenter.getMyCouponsList(STATUS_UNUSED, null, mLastID);
    }

    @Override
    protected int getTopLayoutTitleRes() {
        return R.string.text_title_activity_coupons;
    }

    /**
     * The cast fits the adapter to the generic return type; the adapter is given mDataList, the
     * list the base class fills.
     */
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new CouponsListAdapter(this, mDataList);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_blank_hint_activity_coupons;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
