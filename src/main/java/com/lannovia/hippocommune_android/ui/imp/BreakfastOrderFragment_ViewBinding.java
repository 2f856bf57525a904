/*
 * Finds the order list fragment's pager, tab layout and three tab indicator views under the given
 * root view and stores them in the fragment's fields. Unbind clears them and can run only once.
 * There is no window-based constructor, so the caller must pass the fragment's own inflated view.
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

public class BreakfastOrderFragment_ViewBinding implements Unbinder {
  private BreakfastOrderFragment target;

  @UiThread
  public BreakfastOrderFragment_ViewBinding(BreakfastOrderFragment target, View source) {
    this.target = target;

    target.orderListPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderListPager'", ViewPager.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTab'", TabLayout.class);
    // The indicators are looked up as plain View without a type cast, so only the id's presence is
    // checked.
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.notPayIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_pay, "field 'notPayIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first so that a repeated unbind call throws rather than clearing the
    // fields twice.
    BreakfastOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListPager = null;
    target.orderTab = null;
    target.allIndicator = null;
    target.notPayIndicator = null;
    target.notConfirmIndicator = null;
  }
}
