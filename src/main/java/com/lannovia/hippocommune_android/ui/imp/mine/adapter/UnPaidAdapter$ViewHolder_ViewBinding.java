/*
 * Fills the eight view fields of an UnPaidAdapter row holder from the row view and nulls them on
 * unbind. Unlike the activity bindings, it has only the constructor that takes a source, because a
 * holder has no window to search.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds one unpaid reservation row of UnPaidAdapter.
 */
public class UnPaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnPaidAdapter.ViewHolder target;

  @UiThread
  public UnPaidAdapter$ViewHolder_ViewBinding(UnPaidAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // iv_room is the only image view; all the other fields are text views.
    target.iv_room = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'iv_room'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_in_date = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tv_in_date'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPaidAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the holder fails with a null reference.
    target.tv_order_number = null;
    target.tv_status = null;
    target.iv_room = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_price = null;
    target.tv_in_date = null;
    target.tv_pay = null;
  }
}
