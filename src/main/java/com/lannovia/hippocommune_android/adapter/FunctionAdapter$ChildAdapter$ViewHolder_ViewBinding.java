/*
 * Binds the single FunctionItemView of a service grid cell to
 * FunctionAdapter.ChildAdapter.ViewHolder and nulls it in unbind. A second unbind throws since the
 * stored holder is already null.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.FunctionItemView;

public class FunctionAdapter$ChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.ChildAdapter.ViewHolder target;

  @UiThread
  public FunctionAdapter$ChildAdapter$ViewHolder_ViewBinding(FunctionAdapter.ChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming functionItemView if the cell layout lacks this id or the view is
    // not a FunctionItemView.
    target.functionItemView = Utils.findRequiredViewAsType(source, R.id.function_item_function_card, "field 'functionItemView'", FunctionItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.ChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionItemView = null;
  }
}
