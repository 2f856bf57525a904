/*
 * Fills the ten view fields of a goods list row holder by id from its item view, including the
 * amount stepper and the divider, and nulls them all again on unbind. The constructor runs once
 * per holder, on the UI thread, before any data is bound. A second unbind throws because target is
 * already cleared.
 */
package com.lannovia.hippocommune_android.adapter;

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

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another type throws, with the
    // message naming the field. The row layout must therefore contain all ten ids with matching
    // types.
    target.goodsItemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_goods_list, "field 'goodsItemRelative'", RelativeLayout.class);
    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.image_food_picture, "field 'pictureImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'nameText'", TextView.class);
    target.featureLinear = Utils.findRequiredViewAsType(source, R.id.linear_food_feature, "field 'featureLinear'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_current_price, "field 'priceText'", TextView.class);
    target.originText = Utils.findRequiredViewAsType(source, R.id.text_origin_price, "field 'originText'", TextView.class);
    target.salesText = Utils.findRequiredViewAsType(source, R.id.text_sales_item_goods_list, "field 'salesText'", TextView.class);
    target.soldOutText = Utils.findRequiredViewAsType(source, R.id.text_sold_out_item_goods_list, "field 'soldOutText'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.view_add_amount, "field 'addView'", AddAmountView.class);
    // The divider is taken as a plain View, so any view type is accepted for it.
    target.divider = Utils.findRequiredView(source, R.id.divider_item_goods_list, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // nulling an already cleared holder.
    this.target = null;

    target.goodsItemRelative = null;
    target.pictureImage = null;
    target.nameText = null;
    target.featureLinear = null;
    target.priceText = null;
    target.originText = null;
    target.salesText = null;
    target.soldOutText = null;
    target.addView = null;
    target.divider = null;
  }
}
