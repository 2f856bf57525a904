/*
 * Binds MyRentActivity's top bar and swipe list with ButterKnife. The constructor finds each
 * required id under the root view and assigns it to the activity's field, and unbind clears those
 * fields.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyRentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call throw.
   */
  private MyRentActivity target;

  @UiThread
  public MyRentActivity_ViewBinding(MyRentActivity target) {
    // Using the decor view as the root lets lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRentActivity_ViewBinding(MyRentActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcRentList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcRentList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRentActivity target = this.target;
    // Fails on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcRentList = null;
  }
}
