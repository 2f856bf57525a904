/*
 * ButterKnife binding that finds topLayout and swipeRecycler in the view tree and assigns them to
 * a SimpleListActivity's fields, then clears them again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SimpleListActivity_ViewBinding implements Unbinder {
  private SimpleListActivity target;

  @UiThread
  public SimpleListActivity_ViewBinding(SimpleListActivity target) {
    // With no source given, the activity's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleListActivity_ViewBinding(SimpleListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.topLayout = null;
    target.swipeRecycler = null;
  }
}
