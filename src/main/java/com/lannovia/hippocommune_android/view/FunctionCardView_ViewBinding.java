/*
 * Binds the title text and the grid list of a FunctionCardView to their views by id, and clears
 * them again on unbind. Each lookup requires the view to exist with the expected type.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionCardView_ViewBinding implements Unbinder {
  private FunctionCardView target;

  @UiThread
  public FunctionCardView_ViewBinding(FunctionCardView target) {
    // Uses the card itself as the lookup root, since the card inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public FunctionCardView_ViewBinding(FunctionCardView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_function_card, "field 'tvTitle'", TextView.class);
    target.rcFunctionCard = Utils.findRequiredViewAsType(source, R.id.recycler_list_view_function_card, "field 'rcFunctionCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionCardView target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcFunctionCard = null;
  }
}
