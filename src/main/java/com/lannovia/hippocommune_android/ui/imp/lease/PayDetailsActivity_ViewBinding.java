/*
 * Connects ten view fields of PayDetailsActivity to the activity's views and nulls them in unbind.
 * These are the top bar, project, time, order number, pay time, rent detail list, price and three
 * discount views. No click listeners are attached, so unbind only clears fields. The one-argument
 * constructor searches the whole window, while the two-argument one searches the view it is given.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds the fields of PayDetailsActivity's payment details page.
 */
public class PayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the fields were already
   * released.
   */
  private PayDetailsActivity target;

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target, View source) {
    this.target = target;

    // The id differs from the field name, and the message names the field, so a missing view is
    // reported by that name.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_payment_details, "field 'topLayout'", TopLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
    // Must be a ScrollRecyclerView; any other class under this id fails the type check.
    target.rentDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_rent_details, "field 'rentDetailsRecycler'", ScrollRecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.linear_discount = Utils.findRequiredViewAsType(source, R.id.linear_discount, "field 'linear_discount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivity target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any of these fields, since all ten are null.
    target.topLayout = null;
    target.tv_project = null;
    target.tv_time = null;
    target.tv_orderNumber = null;
    target.tv_payTime = null;
    target.rentDetailsRecycler = null;
    target.tv_price = null;
    target.tv_discount = null;
    target.tv_discount_price = null;
    target.linear_discount = null;
  }
}
