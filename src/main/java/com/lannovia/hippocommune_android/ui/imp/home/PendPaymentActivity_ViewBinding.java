/*
 * Links PendPaymentActivity's TopLayout and SwipeRecyclerView fields to views under a root view
 * and clears them on unbind. The one-argument constructor searches the activity's decor view. A
 * missing view, or one of the wrong type, throws at bind time.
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

public class PendPaymentActivity_ViewBinding implements Unbinder {
  private PendPaymentActivity target;

  @UiThread
  public PendPaymentActivity_ViewBinding(PendPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendPaymentActivity_ViewBinding(PendPaymentActivity target, View source) {
    this.target = target;

    // The quoted field name only serves the error message thrown when the id cannot be found.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pend_payment, "field 'topLayout'", TopLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_pend_payment, "field 'mRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPaymentActivity target = this.target;
    // this.target is nulled right after, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.mRecycler = null;
  }
}
