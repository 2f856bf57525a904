/*
 * Assigns the room text of an address row to its view holder, and clears it on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AddressListActivity$AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListActivity.AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListActivity$AddressListAdapter$ViewHolder_ViewBinding(
      AddressListActivity.AddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout lacks this id or the view is not a TextView.
    target.roomText = Utils.findRequiredViewAsType(source, R.id.text_room_item_address_list, "field 'roomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity.AddressListAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomText = null;
  }
}
