/*
 * Binds ClothesOrderFragment's pager, tab layout and three indicator views from a given root view,
 * and clears them on unbind. The constructor needs the fragment's inflated view as source. The
 * indicators use findRequiredView without a type check, because their fields are plain View.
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

public class ClothesOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to detect a second release.
   */
  private ClothesOrderFragment target;

  @UiThread
  public ClothesOrderFragment_ViewBinding(ClothesOrderFragment target, View source) {
    this.target = target;

    target.orderListPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderListPager'", ViewPager.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTab'", TabLayout.class);
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.notPayIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_pay, "field 'notPayIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothesOrderFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's links to views that outlive its view lifecycle.
    target.orderListPager = null;
    target.orderTab = null;
    target.allIndicator = null;
    target.notPayIndicator = null;
    target.notConfirmIndicator = null;
  }
}
