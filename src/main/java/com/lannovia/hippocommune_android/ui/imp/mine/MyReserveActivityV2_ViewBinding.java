/*
 * Puts the title bar, tab strip and pager of MyReserveActivityV2 into its fields by id and takes
 * them out again on unbind. The activity may use these fields only between the two calls.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds MyReserveActivityV2's title bar, tab strip and pager.
 */
public class MyReserveActivityV2_ViewBinding implements Unbinder {
  private MyReserveActivityV2 target;

  @UiThread
  public MyReserveActivityV2_ViewBinding(MyReserveActivityV2 target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search, which may be any view holding the three ids.
   */
  @UiThread
  public MyReserveActivityV2_ViewBinding(MyReserveActivityV2 target, View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, and the quoted field name is used in
    // that message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_reserve_v2, "field 'topLayout'", TopLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_activity_my_reserve_v2, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_my_reserve_v2, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReserveActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind works only once.
    this.target = null;

    target.topLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
