/*
 * Assigns the ten view fields of BreakfastFragment from an inflated layout and clears them again.
 * The constructor looks up each id in source with Utils.findRequiredViewAsType, which throws if a
 * view is missing or of the wrong type. unbind nulls every field and the stored target.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class BreakfastFragment_ViewBinding implements Unbinder {
  private BreakfastFragment target;

  @UiThread
  public BreakfastFragment_ViewBinding(BreakfastFragment target, View source) {
    this.target = target;

    // Each id and field here matches a @BindView field in BreakfastFragment, which must stay
    // non-private so these assignments compile.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.fragment_breakfast, "field 'rootRelative'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_breakfast, "field 'scrollView'", NestedParentScrollView.class);
    target.bannerRelative = Utils.findRequiredViewAsType(source, R.id.relative_banner_advertisement, "field 'bannerRelative'", RelativeLayout.class);
    target.advertisementBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner_advertisement, "field 'advertisementBanner'", AutoScrollHorizontalViewPager.class);
    target.advertisementIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner_advertisement, "field 'advertisementIndicator'", PointIndicator.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
    target.categoryPinned = Utils.findRequiredViewAsType(source, R.id.pinned_category_list, "field 'categoryPinned'", PinnedHeaderListView.class);
    target.listTitleText = Utils.findRequiredViewAsType(source, R.id.text_list_title_fragment_breakfast, "field 'listTitleText'", TextView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_tips_fragment_breakfast, "field 'tipsText'", TextView.class);
    target.goodsListFrame = Utils.findRequiredViewAsType(source, R.id.frame_goods_list, "field 'goodsListFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastFragment target = this.target;
    // The target is nulled before the fields, so a second unbind call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.scrollView = null;
    target.bannerRelative = null;
    target.advertisementBanner = null;
    target.advertisementIndicator = null;
    target.totalCard = null;
    target.categoryPinned = null;
    target.listTitleText = null;
    target.tipsText = null;
    target.goodsListFrame = null;
  }
}
