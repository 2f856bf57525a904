/*
 * Binds RoomListActivity's title bar and RecyclerView to the views with these ids and clears them
 * on unbind. Lookups throw if either id is missing, so activity_simple_text_list must be set as
 * the content first.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RoomListActivity_ViewBinding implements Unbinder {
  private RoomListActivity target;

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target) {
    // Searches the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_simple_text_list, "field 'topLayout'", TopLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_activity_simple_text_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListActivity target = this.target;
    // target is nulled before the fields, so a second call hits the guard above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;
  }
}
