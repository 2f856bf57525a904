/*
 * Looks up the picture and the title, info and price texts of one DispersionAdapter row and stores
 * them in the holder. It fails at once if any id is missing or holds another view type, and unbind
 * nulls all four, once.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class DispersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispersionAdapter.ViewHolder target;

  @UiThread
  public DispersionAdapter$ViewHolder_ViewBinding(DispersionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string is used only in the exception message, where it names the holder
    // field whose lookup failed.
    target.iv_room = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'iv_room'", ImageView.class);
    target.tv_room_title = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tv_room_title'", TextView.class);
    target.tv_room_info = Utils.findRequiredViewAsType(source, R.id.tv_room_info, "field 'tv_room_info'", TextView.class);
    target.tv_room_price = Utils.findRequiredViewAsType(source, R.id.tv_room_price, "field 'tv_room_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispersionAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views, so it can't fill them.
    target.iv_room = null;
    target.tv_room_title = null;
    target.tv_room_info = null;
    target.tv_room_price = null;
  }
}
