/*
 * Fills the six text fields of a BillAdapterV2 row holder, one for each part of a bill row
 * including the pay button, and nulls them all on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class BillAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private BillAdapterV2.ViewHolder target;

  @UiThread
  public BillAdapterV2$ViewHolder_ViewBinding(BillAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // If any of these ids is missing from the row inflated from adapter_bill_v2, or belongs to a
    // view that is not a TextView, binding fails with an error that names the field.
    target.tv_bill_project = Utils.findRequiredViewAsType(source, R.id.tv_bill_project, "field 'tv_bill_project'", TextView.class);
    target.tv_bill_room = Utils.findRequiredViewAsType(source, R.id.tv_bill_room, "field 'tv_bill_room'", TextView.class);
    target.tv_bill_type = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tv_bill_type'", TextView.class);
    target.tv_bill_desc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tv_bill_desc'", TextView.class);
    target.tv_bill_count = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'tv_bill_count'", TextView.class);
    target.tv_bill_pay = Utils.findRequiredViewAsType(source, R.id.tv_bill_pay, "field 'tv_bill_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapterV2.ViewHolder target = this.target;
    // Calling unbind twice throws, as target is cleared on the first call; a caller must unbind
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bill_project = null;
    target.tv_bill_room = null;
    target.tv_bill_type = null;
    target.tv_bill_desc = null;
    target.tv_bill_count = null;
    target.tv_bill_pay = null;
  }
}
