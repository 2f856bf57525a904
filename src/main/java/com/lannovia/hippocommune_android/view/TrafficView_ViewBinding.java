/*
 * Connects TrafficView's three labels to the views with matching ids under a source view, and
 * nulls them again on unbind. A missing id or a wrong view type throws at bind time. A second
 * unbind throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TrafficView_ViewBinding implements Unbinder {
  private TrafficView target;

  @UiThread
  public TrafficView_ViewBinding(TrafficView target) {
    this(target, target);
  }

  @UiThread
  public TrafficView_ViewBinding(TrafficView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or is not a TextView.
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.text_route_view_traffic, "field 'tvRoute'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.text_type_view_traffic, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_description_view_traffic, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficView target = this.target;
    // The target reference is cleared first, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoute = null;
    target.tvType = null;
    target.tvDescription = null;
  }
}
