/*
 * Binds the seven views of one room row into a RoomListAdapter.ItemViewHolder, from the container
 * and name through direction, area, status and price to the divider, and clears them on unbind.
 * All lookups happen in the constructor, and each throws through ButterKnife if its id is not
 * found in source, so the holder is complete once construction returns.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RoomListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ItemViewHolder target;

  @UiThread
  public RoomListAdapter$ItemViewHolder_ViewBinding(RoomListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemLinear = Utils.findRequiredViewAsType(source, R.id.linear_item_room, "field 'itemLinear'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_room_list, "field 'tvName'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.text_direction_item_room_list, "field 'tvDirection'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_item_room_list, "field 'tvArea'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_room_list, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_room_list, "field 'tvPrice'", TextView.class);
    // The divider is bound as a TextView, and RoomListAdapter only toggles its visibility.
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.text_divider_item_room_list, "field 'tvDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ItemViewHolder target = this.target;
    // Nulling target before the fields means a second unbind throws rather than repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLinear = null;
    target.tvName = null;
    target.tvDirection = null;
    target.tvArea = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvDivider = null;
  }
}
