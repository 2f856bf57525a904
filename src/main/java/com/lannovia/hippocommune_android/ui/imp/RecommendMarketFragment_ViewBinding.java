/*
 * Connects RecommendMarketFragment to its inflated layout. The constructor looks up each annotated
 * view by ID in the source view and stores it in the fragment's matching field, and unbind clears
 * those fields again. The layout must contain every ID listed here, each with the expected view
 * type. The quoted field name is used in the error reported when a view is missing or has the
 * wrong type.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RecommendMarketFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value marks the bindings as already cleared.
   */
  private RecommendMarketFragment target;

  @UiThread
  public RecommendMarketFragment_ViewBinding(RecommendMarketFragment target, View source) {
    this.target = target;

    target.tvGreatestHitsTitle = Utils.findRequiredViewAsType(source, R.id.text_title_fragment_recommend_market, "field 'tvGreatestHitsTitle'", TextView.class);
    target.rlGreatestHits = Utils.findRequiredViewAsType(source, R.id.linear_greatest_hits_fragment_recommend_market, "field 'rlGreatestHits'", LinearLayout.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.image_first_fragment_recommend_market, "field 'firstImage'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.image_second_fragment_recommend_market, "field 'secondImage'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.text_second_fragment_recommend_market, "field 'secondText'", TextView.class);
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.image_third_fragment_recommend_market, "field 'thirdImage'", ImageView.class);
    target.thirdText = Utils.findRequiredViewAsType(source, R.id.text_third_fragment_recommend_market, "field 'thirdText'", TextView.class);
    target.forthImage = Utils.findRequiredViewAsType(source, R.id.image_forth_fragment_recommend_market, "field 'forthImage'", ImageView.class);
    target.forthText = Utils.findRequiredViewAsType(source, R.id.text_forth_fragment_recommend_market, "field 'forthText'", TextView.class);
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.relative_market_fragment_recommend_market, "field 'rlMarket'", RelativeLayout.class);
    target.ivMarketTitle = Utils.findRequiredViewAsType(source, R.id.image_market_title_fragment_recommend_market, "field 'ivMarketTitle'", ImageView.class);
    target.rcMarketContainer = Utils.findRequiredViewAsType(source, R.id.recycler_market_container_fragment_recommend_market, "field 'rcMarketContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMarketFragment target = this.target;
    // The first unbind nulls target below, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGreatestHitsTitle = null;
    target.rlGreatestHits = null;
    target.firstImage = null;
    target.secondImage = null;
    target.secondText = null;
    target.thirdImage = null;
    target.thirdText = null;
    target.forthImage = null;
    target.forthText = null;
    target.rlMarket = null;
    target.ivMarketTitle = null;
    target.rcMarketContainer = null;
  }
}
