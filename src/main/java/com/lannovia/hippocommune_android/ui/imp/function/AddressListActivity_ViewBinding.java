/*
 * Fills AddressListActivity's top bar and recycler fields from its layout and clears them again on
 * unbind. The ids are the same ones the two room list activities bind.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the quoted field if the id is absent or the
    // view is of another type, rather than leaving the field null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_address_list, "field 'topLayout'", TopLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.addressRecycler = null;
  }
}
