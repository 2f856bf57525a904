/*
 * Connects a SearchGoodsActivity.ViewHolder to the views of one inflated goods-list row, and
 * releases them later. The constructor looks up each field's view by id under the given root and
 * stores it on the holder. unbind nulls every one of those fields. A binding can be unbound only
 * once: a second call finds target already null and throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

public class SearchGoodsActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a later unbind uses that null to detect the
   * repeated call.
   */
  private SearchGoodsActivity.ViewHolder target;

  @UiThread
  public SearchGoodsActivity$ViewHolder_ViewBinding(SearchGoodsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing under source or the view
    // is not of the requested class. A layout change therefore shows up at bind time rather than
    // as a later null.
    target.goodsItemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_goods_list, "field 'goodsItemRelative'", RelativeLayout.class);
    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.image_food_picture, "field 'pictureImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'nameText'", TextView.class);
    target.featureLinear = Utils.findRequiredViewAsType(source, R.id.linear_food_feature, "field 'featureLinear'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_current_price, "field 'priceText'", TextView.class);
    target.originText = Utils.findRequiredViewAsType(source, R.id.text_origin_price, "field 'originText'", TextView.class);
    target.salesText = Utils.findRequiredViewAsType(source, R.id.text_sales_item_goods_list, "field 'salesText'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.view_add_amount, "field 'addView'", AddAmountView.class);
    // divider is only shown or hidden, so it is fetched as a plain View with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider_item_goods_list, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call reaches the exception above.
    this.target = null;

    target.goodsItemRelative = null;
    target.pictureImage = null;
    target.nameText = null;
    target.featureLinear = null;
    target.priceText = null;
    target.originText = null;
    target.salesText = null;
    target.addView = null;
    target.divider = null;
  }
}
