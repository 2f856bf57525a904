/*
 * Connects LiveTypeFragment's three annotated view fields to views found by id in a given root
 * view, and clears them again on unbind. Each lookup must find the view and match the declared
 * type. If it does not, the constructor fails with ButterKnife's error naming the field.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class LiveTypeFragment_ViewBinding implements Unbinder {
  private LiveTypeFragment target;

  @UiThread
  public LiveTypeFragment_ViewBinding(LiveTypeFragment target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_live, "field 'topLayout'", TopLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTypeFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.topLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
