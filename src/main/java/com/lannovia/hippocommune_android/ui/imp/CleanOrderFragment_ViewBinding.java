/*
 * Attaches a CleanOrderFragment to its inflated layout. The constructor looks up each view by id,
 * type-checks the tab layout and pager, and assigns each view to the matching fragment field. A
 * required view missing from the layout makes the lookup throw. unbind sets those fields back to
 * null.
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

public class CleanOrderFragment_ViewBinding implements Unbinder {
  private CleanOrderFragment target;

  @UiThread
  public CleanOrderFragment_ViewBinding(CleanOrderFragment target, View source) {
    this.target = target;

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
    CleanOrderFragment target = this.target;
    // After one unbind the target is null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer refers to the
    // fragment.
    this.target = null;

    target.orderTabLayout = null;
    target.allIndicator = null;
    target.appointmentIndicator = null;
    target.notConfirmIndicator = null;
    target.completelyIndicator = null;
    target.closedIndicator = null;
    target.orderPager = null;
  }
}
