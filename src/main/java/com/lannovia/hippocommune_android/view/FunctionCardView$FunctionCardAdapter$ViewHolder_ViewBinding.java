/*
 * Binds the one FunctionItemView of a function-card grid cell. The constructor finds it by id in
 * the given source view and stores it on the holder, and unbind clears it again.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionCardView$FunctionCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionCardView.FunctionCardAdapter.ViewHolder target;

  @UiThread
  public FunctionCardView$FunctionCardAdapter$ViewHolder_ViewBinding(
      FunctionCardView.FunctionCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.functionItemView = Utils.findRequiredViewAsType(source, R.id.function_item_function_card, "field 'functionItemView'", FunctionItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionCardView.FunctionCardAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is set to null just below and a second call hits
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionItemView = null;
  }
}
