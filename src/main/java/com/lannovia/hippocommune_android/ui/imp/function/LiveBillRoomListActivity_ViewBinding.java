/*
 * Fills LiveBillRoomListActivity's top bar and recycler fields, and clears both in unbind. Lookups
 * start at the window's decor view when only the activity is given.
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

public class LiveBillRoomListActivity_ViewBinding implements Unbinder {
  private LiveBillRoomListActivity target;

  @UiThread
  public LiveBillRoomListActivity_ViewBinding(LiveBillRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBillRoomListActivity_ViewBinding(LiveBillRoomListActivity target, View source) {
    this.target = target;

    // Both ids are named after the address-list layout, so the layout this activity sets must
    // contain those ids, or binding throws.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_address_list, "field 'topLayout'", TopLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBillRoomListActivity target = this.target;
    // A repeated unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.addressRecycler = null;
  }
}
