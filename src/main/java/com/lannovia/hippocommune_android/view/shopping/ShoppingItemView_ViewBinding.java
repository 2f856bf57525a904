/*
 * Assigns ShoppingItemView's three annotated fields from views found by id in its layout, and
 * unbind sets them back to null. The row has no click bindings, so only fields are handled.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ShoppingItemView_ViewBinding implements Unbinder {
  private ShoppingItemView target;

  @UiThread
  public ShoppingItemView_ViewBinding(ShoppingItemView target) {
    // Looks the ids up inside the row view itself.
    this(target, target);
  }

  @UiThread
  public ShoppingItemView_ViewBinding(ShoppingItemView target, View source) {
    this.target = target;

    // Throws an exception naming the field if an id is absent or the view has the wrong type.
    target.shoppingAmount = Utils.findRequiredViewAsType(source, R.id.view_shopping_amount, "field 'shoppingAmount'", AddAmountView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'totalPriceText'", TextView.class);
    target.foodNameText = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'foodNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingItemView target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingAmount = null;
    target.totalPriceText = null;
    target.foodNameText = null;
  }
}
