/*
 * Fills FunctionSimpleListView.rcFunctionList from the inflated layout and clears it on unbind.
 * The one-argument constructor searches the view itself. A missing id throws during construction,
 * and a second unbind throws because target is nulled on the first.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionSimpleListView_ViewBinding implements Unbinder {
  private FunctionSimpleListView target;

  @UiThread
  public FunctionSimpleListView_ViewBinding(FunctionSimpleListView target) {
    this(target, target);
  }

  @UiThread
  public FunctionSimpleListView_ViewBinding(FunctionSimpleListView target, View source) {
    this.target = target;

    target.rcFunctionList = Utils.findRequiredViewAsType(source, R.id.recycler_view_function_simple_list, "field 'rcFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSimpleListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so the guard above catches a repeat call.
    this.target = null;

    target.rcFunctionList = null;
  }
}
