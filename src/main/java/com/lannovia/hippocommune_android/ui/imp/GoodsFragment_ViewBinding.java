/*
 * Binds the views of a goods screen layout to fields of a GoodsFragment and clears them again. The
 * constructor looks up each view by id in the given root view, checks its type, and stores it in
 * the matching field of the target. unbind() sets every one of those fields back to null and may
 * be called only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class GoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(); unbind() sets it to null so that a second
     * unbind() call can be detected.
     */
    private GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing from the layout or the view
        // has a different class. The quoted field name is used only to build that exception
        // message, so a layout change shows up as soon as the binding is created.
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.fragment_goods, "field 'rootRelative'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_goods, "field 'scrollView'", NestedParentScrollView.class);
        target.touchRelative = Utils.findRequiredViewAsType(source, R.id.relative_touch_fragment_goods, "field 'touchRelative'", RelativeLayout.class);
        target.bannerRelative = Utils.findRequiredViewAsType(source, R.id.relative_banner_advertisement, "field 'bannerRelative'", RelativeLayout.class);
        target.advertisementBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner_advertisement, "field 'advertisementBanner'", AutoScrollHorizontalViewPager.class);
        target.advertisementIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner_advertisement, "field 'advertisementIndicator'", PointIndicator.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
        target.categoryLinear = Utils.findRequiredViewAsType(source, R.id.linear_category_list, "field 'categoryLinear'", LinearLayout.class);
        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_category_list, "field 'categoryRecycler'", RecyclerView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_tips_fragment_goods, "field 'tipsText'", TextView.class);
        target.goodsListFrame = Utils.findRequiredViewAsType(source, R.id.frame_goods_list, "field 'goodsListFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local variable and the field is cleared before the views are
        // released, so a repeated call fails at the null check.
        GoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the fragment stop holding views whose layout is gone. The
        // fragment must not touch these fields after this point.
        target.rootRelative = null;
        target.scrollView = null;
        target.touchRelative = null;
        target.bannerRelative = null;
        target.advertisementBanner = null;
        target.advertisementIndicator = null;
        target.totalCard = null;
        target.categoryLinear = null;
        target.categoryRecycler = null;
        target.tipsText = null;
        target.goodsListFrame = null;
    }
}
