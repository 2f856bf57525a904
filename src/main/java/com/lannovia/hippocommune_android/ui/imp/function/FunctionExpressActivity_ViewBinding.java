/*
 * Binds FunctionExpressActivity's top layout and swipe recycler view from a view hierarchy into
 * the activity's fields, and clears them again on unbind. unbind may run only once per binding: it
 * drops the target first, so a second call finds null and throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionExpressActivity_ViewBinding implements Unbinder {
  private FunctionExpressActivity target;

  @UiThread
  public FunctionExpressActivity_ViewBinding(FunctionExpressActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionExpressActivity_ViewBinding(FunctionExpressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_express, "field 'topLayout'", TopLayout.class);
    target.recyclerExpress = Utils.findRequiredViewAsType(source, R.id.recycler_express, "field 'recyclerExpress'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerExpress = null;
  }
}
