/*
 * Connects a PayPriceAdapter.ViewHolder's title and price texts to an item_rent_type row and nulls
 * them in unbind. The ids differ from the field names, so the messages name the fields. A missing
 * or wrongly typed view fails at once, and a second unbind throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PayPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayPriceAdapter.ViewHolder target;

  @UiThread
  public PayPriceAdapter$ViewHolder_ViewBinding(PayPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_rent_type, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_total_price_item_rent_type, "field 'priceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.priceText = null;
  }
}
