/*
 * Binds UnlockRoomListActivity's topLayout and recyclerView fields to the views with the matching
 * ids, and sets them back to null on unbind. The one-argument constructor searches the activity's
 * decor view. findRequiredViewAsType fails when an id is missing or its view has the wrong type,
 * and its message names the field.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class UnlockRoomListActivity_ViewBinding implements Unbinder {
  private UnlockRoomListActivity target;

  @UiThread
  public UnlockRoomListActivity_ViewBinding(UnlockRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockRoomListActivity_ViewBinding(UnlockRoomListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockRoomListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;
  }
}
