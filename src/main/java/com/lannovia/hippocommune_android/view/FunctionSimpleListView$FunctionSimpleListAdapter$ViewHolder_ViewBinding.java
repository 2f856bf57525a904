/*
 * Binds the three views of a FunctionSimpleListView item row onto its ViewHolder fields and clears
 * them again. The constructor looks up each id in source and casts it to the declared type,
 * throwing if an id is missing. unbind nulls the fields and may be called only once.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionSimpleListView$FunctionSimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionSimpleListView.FunctionSimpleListAdapter.ViewHolder target;

  @UiThread
  public FunctionSimpleListView$FunctionSimpleListAdapter$ViewHolder_ViewBinding(FunctionSimpleListView.FunctionSimpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_function_simple_list, "field 'rlRoot'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_item_function_simple_list, "field 'ivIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_item_function_simple_list, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSimpleListView.FunctionSimpleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeat call.
    this.target = null;

    target.rlRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
  }
}
