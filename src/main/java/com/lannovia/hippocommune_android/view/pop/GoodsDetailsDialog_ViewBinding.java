/*
 * ButterKnife binder for GoodsDetailsDialog. The constructor looks up each bound view id in a
 * source view and assigns it to the dialog's package-private field. unbind() clears the target and
 * nulls those fields. The dialog calls ButterKnife.bind(this, contentView), which goes through the
 * two-argument constructor with the inflated layout as the source.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

public class GoodsDetailsDialog_ViewBinding implements Unbinder {
  private GoodsDetailsDialog target;

  @UiThread
  public GoodsDetailsDialog_ViewBinding(GoodsDetailsDialog target) {
    // The default source is the window's decor view, which needs getWindow() to be non-null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsDialog_ViewBinding(GoodsDetailsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.view_pager_display_banner, "field 'banner'", AutoScrollHorizontalViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicator'", PointIndicator.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'nameText'", TextView.class);
    target.featureLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_feature, "field 'featureLinear'", LinearLayout.class);
    target.introductionText = Utils.findRequiredViewAsType(source, R.id.text_simple_introduction, "field 'introductionText'", TextView.class);
    target.currentPriceText = Utils.findRequiredViewAsType(source, R.id.text_current_price, "field 'currentPriceText'", TextView.class);
    target.originPriceText = Utils.findRequiredViewAsType(source, R.id.text_origin_price, "field 'originPriceText'", TextView.class);
    target.addAmountView = Utils.findRequiredViewAsType(source, R.id.view_add_amount, "field 'addAmountView'", AddAmountView.class);
    target.soldOutText = Utils.findRequiredViewAsType(source, R.id.text_sold_out_dialog_goods_details, "field 'soldOutText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsDialog target = this.target;
    // The target is nulled right after this check, so a second unbind() fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.nameText = null;
    target.featureLinear = null;
    target.introductionText = null;
    target.currentPriceText = null;
    target.originPriceText = null;
    target.addAmountView = null;
    target.soldOutText = null;
  }
}
