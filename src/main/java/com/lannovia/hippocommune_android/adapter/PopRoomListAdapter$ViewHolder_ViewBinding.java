/*
 * Binds the single name text view of a room row into the holder and clears it on unbind, which
 * throws if called twice.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PopRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopRoomListAdapter.ViewHolder target;

  @UiThread
  public PopRoomListAdapter$ViewHolder_ViewBinding(PopRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_item_pop_room_list, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
