/*
 * Fills the three text fields of a PayBillAdapter.ChildViewHolder from one order row's view and
 * nulls them again in unbind. Each lookup fails at once if the id is missing from the source view
 * or the view found is not a TextView.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PayBillAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only from construction until unbind. A null value here means the fields were
   * already released.
   */
  private PayBillAdapter.ChildViewHolder target;

  @UiThread
  public PayBillAdapter$ChildViewHolder_ViewBinding(PayBillAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillAdapter.ChildViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_name = null;
    target.tv_desc = null;
    target.tv_count = null;
  }
}
