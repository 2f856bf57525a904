/*
 * Binds the title text and inner RecyclerView of a service group row to
 * FunctionAdapter.ViewHolder, and nulls both in unbind. A second unbind throws because the stored
 * holder is cleared first.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.ViewHolder target;

  @UiThread
  public FunctionAdapter$ViewHolder_ViewBinding(FunctionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_function_list, "field 'titleText'", TextView.class);
    // This is the grid that FunctionAdapter gives a new GridLayoutManager and ChildAdapter on
    // every bind.
    target.functionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_item_function_list, "field 'functionRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.functionRecycler = null;
  }
}
