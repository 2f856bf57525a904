/*
 * Binds the one time text view of a TimeListAdapter row to its ViewHolder and nulls it in unbind.
 * Unbinding twice throws, since the stored holder is cleared on the first call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeListAdapter.ViewHolder target;

  @UiThread
  public TimeListAdapter$ViewHolder_ViewBinding(TimeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming tvTime if the row layout has no TextView with this id.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_item_pop_room_list, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
