/*
 * Links HousekeeperActivity's two annotated view fields to views in its layout and clears them
 * again. One constructor uses the activity's decor view as the search root. The other accepts any
 * root view. unbind releases the target and nulls both fields.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class HousekeeperActivity_ViewBinding implements Unbinder {
  private HousekeeperActivity target;

  @UiThread
  public HousekeeperActivity_ViewBinding(HousekeeperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousekeeperActivity_ViewBinding(HousekeeperActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_housekeeper, "field 'topLayout'", TopLayout.class);
    target.housekeeperRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_housekeeper, "field 'housekeeperRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperActivity target = this.target;
    // Because this.target is nulled just below, a second unbind fails here rather than running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.housekeeperRecycler = null;
  }
}
