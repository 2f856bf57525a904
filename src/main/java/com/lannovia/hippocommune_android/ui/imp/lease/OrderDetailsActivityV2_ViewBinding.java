/*
 * Binds OrderDetailsActivityV2's top bar and three section containers by id through ButterKnife,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view, so it finds the views only after setContentView has run. unbind may be called once, and a
 * second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class OrderDetailsActivityV2_ViewBinding implements Unbinder {
  private OrderDetailsActivityV2 target;

  @UiThread
  public OrderDetailsActivityV2_ViewBinding(OrderDetailsActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivityV2_ViewBinding(OrderDetailsActivityV2 target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class. The quoted field name is
    // used in that message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_order_details, "field 'topLayout'", TopLayout.class);
    target.linearBasic = Utils.findRequiredViewAsType(source, R.id.linear_basic, "field 'linearBasic'", LinearLayout.class);
    target.linearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
    target.linearRenter = Utils.findRequiredViewAsType(source, R.id.linear_renter, "field 'linearRenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivityV2 target = this.target;
    // target is nulled just below, which makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.linearBasic = null;
    target.linearOrder = null;
    target.linearRenter = null;
  }
}
