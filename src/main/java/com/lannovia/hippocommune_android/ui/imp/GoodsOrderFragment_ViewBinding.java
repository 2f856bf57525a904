/*
 * Binds the five view fields GoodsOrderFragment uses for its pager, tab layout and tab indicators,
 * then clears them. The constructor looks each view up under the fragment's root view, and unbind
 * sets them back to null, throwing if called a second time.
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

public class GoodsOrderFragment_ViewBinding implements Unbinder {
  private GoodsOrderFragment target;

  @UiThread
  public GoodsOrderFragment_ViewBinding(GoodsOrderFragment target, View source) {
    this.target = target;

    target.orderListPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderListPager'", ViewPager.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTab'", TabLayout.class);
    // The indicators are looked up as plain View with no type check, which fits because the
    // fragment only toggles their visibility.
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.notPayIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_pay, "field 'notPayIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind call fail instead of repeating the work.
    this.target = null;

    target.orderListPager = null;
    target.orderTab = null;
    target.allIndicator = null;
    target.notPayIndicator = null;
    target.notConfirmIndicator = null;
  }
}
