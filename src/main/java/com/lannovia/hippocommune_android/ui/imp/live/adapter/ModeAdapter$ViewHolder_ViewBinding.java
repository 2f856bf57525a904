/*
 * Connects a ModeAdapter row holder's item_mode field to the TextView with id item_mode in the row
 * view, and nulls the field on unbind. Binding fails if that view is missing or is not a TextView,
 * and unbinding twice throws.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModeAdapter.ViewHolder target;

  @UiThread
  public ModeAdapter$ViewHolder_ViewBinding(ModeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_mode = Utils.findRequiredViewAsType(source, R.id.item_mode, "field 'item_mode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_mode = null;
  }
}
