/*
 * Gives an OtherPriceAdapter.ViewHolder its title, price and tick views from one extra-fee row and
 * nulls them in unbind. A lookup fails at once on a missing id or a wrong type, and unbinding
 * twice throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class OtherPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPriceAdapter.ViewHolder target;

  @UiThread
  public OtherPriceAdapter$ViewHolder_ViewBinding(OtherPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_other_title = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'tv_other_title'", TextView.class);
    target.tv_other_price = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tv_other_price'", TextView.class);
    // Must be a CheckBox, because the adapter reads and sets its checked state.
    target.cb_other_price = Utils.findRequiredViewAsType(source, R.id.cb_other_price, "field 'cb_other_price'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as used before its fields are cleared.
    this.target = null;

    target.tv_other_title = null;
    target.tv_other_price = null;
    target.cb_other_price = null;
  }
}
