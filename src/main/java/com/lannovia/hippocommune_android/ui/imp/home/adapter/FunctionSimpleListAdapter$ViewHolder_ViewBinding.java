/*
 * Binds a FunctionSimpleListAdapter.ViewHolder to its item view by finding the root layout, the
 * icon and the text by id and storing them in the holder's three fields; unbind sets those fields
 * back to null. Lookups throw on a missing id or the wrong view class, and a second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionSimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run.
   */
  private FunctionSimpleListAdapter.ViewHolder target;

  @UiThread
  public FunctionSimpleListAdapter$ViewHolder_ViewBinding(FunctionSimpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_function_simple_list, "field 'rlRoot'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_item_function_simple_list, "field 'ivIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_item_function_simple_list, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSimpleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
  }
}
