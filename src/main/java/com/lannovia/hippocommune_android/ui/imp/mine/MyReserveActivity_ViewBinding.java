/*
 * Binds MyReserveActivity's top bar and swipe list with ButterKnife. The constructor assigns each
 * required view to the activity's field, and unbind clears those fields once.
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

public class MyReserveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call throw.
   */
  private MyReserveActivity target;

  @UiThread
  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // Using the decor view as the root lets lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReserveActivity_ViewBinding(MyReserveActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'recycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReserveActivity target = this.target;
    // Fails on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recycler = null;
  }
}
