/*
 * Looks up the content row's item card and divider by id inside the inflated row view and stores
 * them on the holder, failing if either view is absent or the card is not a ShoppingItemView.
 * unbind clears both fields and drops the holder reference.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

public class ShoppingCartAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ContentViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ContentViewHolder_ViewBinding(ShoppingCartAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", ShoppingItemView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ContentViewHolder target = this.target;
    // The holder reference is cleared on the first call, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCard = null;
    target.divider = null;
  }
}
