/*
 * Binds the four views of a market goods row into the holder's fields when the binding is built,
 * and clears those fields on unbind. The constructor looks up each view by id in the source view.
 * The unbind method drops its stored target first, so it can clear the fields only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MarketContainerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketContainerListAdapter.ViewHolder target;

  @UiThread
  public MarketContainerListAdapter$ViewHolder_ViewBinding(MarketContainerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the row layout or its view has
    // another type, so the row layout must hold all four ids with these view classes.
    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_market_container_list, "field 'itemRelative'", RelativeLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_market_container_list, "field 'ivDisplay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_market_container_list, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_market_container_list, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContainerListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.ivDisplay = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
