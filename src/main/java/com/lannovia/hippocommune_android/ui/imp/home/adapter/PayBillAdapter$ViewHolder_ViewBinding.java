/*
 * Connects a PayBillAdapter.ViewHolder's project text, room text and order container to the views
 * of one room card, and nulls those fields in unbind. The constructor looks up each id in the
 * source view and fails at once if an id is missing or the view has another type.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PayBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayBillAdapter.ViewHolder target;

  @UiThread
  public PayBillAdapter$ViewHolder_ViewBinding(PayBillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    // Must be a LinearLayout, because onBindViewHolder adds one child view per order to it.
    target.linear_orders = Utils.findRequiredViewAsType(source, R.id.linear_orders, "field 'linear_orders'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillAdapter.ViewHolder target = this.target;
    // Unbinding the same holder twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_project = null;
    target.tv_room = null;
    target.linear_orders = null;
  }
}
