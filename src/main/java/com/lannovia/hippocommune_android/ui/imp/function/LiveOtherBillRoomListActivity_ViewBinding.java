/*
 * Fills LiveOtherBillRoomListActivity's top bar and recycler fields from the window, and nulls
 * them in unbind. The one-argument constructor searches from the activity's decor view.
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

public class LiveOtherBillRoomListActivity_ViewBinding implements Unbinder {
  private LiveOtherBillRoomListActivity target;

  @UiThread
  public LiveOtherBillRoomListActivity_ViewBinding(LiveOtherBillRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOtherBillRoomListActivity_ViewBinding(LiveOtherBillRoomListActivity target,
      View source) {
    this.target = target;

    // The same address-list ids are used here as in the other room-list binding, so this
    // activity's layout must also define them or binding fails.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_address_list, "field 'topLayout'", TopLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOtherBillRoomListActivity target = this.target;
    // unbind works once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.addressRecycler = null;
  }
}
