/*
 * Fills UseCouponsActivity's three view fields from a source view and clears them on unbind. There
 * are no click bindings, so the activity sets its own menu and item listeners. A second unbind
 * throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds UseCouponsActivity's title bar, usable-count line and coupon list.
 */
public class UseCouponsActivity_ViewBinding implements Unbinder {
  private UseCouponsActivity target;

  @UiThread
  public UseCouponsActivity_ViewBinding(UseCouponsActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponsActivity_ViewBinding(UseCouponsActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the field named in its message, when the id is missing or
    // the view has another class, so the layout must define all three.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_use_coupons, "field 'topLayout'", TopLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.text_count_activity_use_coupons, "field 'tvCount'", TextView.class);
    target.couponsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_use_coupons, "field 'couponsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch a repeated unbind.
    this.target = null;

    target.topLayout = null;
    target.tvCount = null;
    target.couponsRecycler = null;
  }
}
