/*
 * Binds FixOrderFragment's tab layout, pager and five indicator views from the given view tree,
 * and sets all seven fields back to null on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FixOrderFragment_ViewBinding implements Unbinder {
  private FixOrderFragment target;

  @UiThread
  public FixOrderFragment_ViewBinding(FixOrderFragment target, View source) {
    this.target = target;

    // Every lookup is required, so ButterKnife throws if an id is missing. The tab layout and
    // pager are also checked for type, while the indicators are bound as plain View.
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTabLayout'", TabLayout.class);
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.appointmentIndicator = Utils.findRequiredView(source, R.id.indicator_tab_appointment, "field 'appointmentIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
    target.completelyIndicator = Utils.findRequiredView(source, R.id.indicator_tab_completely, "field 'completelyIndicator'");
    target.closedIndicator = Utils.findRequiredView(source, R.id.indicator_tab_closed, "field 'closedIndicator'");
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixOrderFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are all null, so any later use of them fails.
    target.orderTabLayout = null;
    target.allIndicator = null;
    target.appointmentIndicator = null;
    target.notConfirmIndicator = null;
    target.completelyIndicator = null;
    target.closedIndicator = null;
    target.orderPager = null;
  }
}
