/*
 * Stores MapActivityV2's pager, tab strip, bottom panel, and the name and address texts in the
 * activity. It also connects the back image and the navigation text to onViewClicked; those two
 * views have no activity fields and are held only in this binding. The views come from an explicit
 * root or, by default, from the window's decor view. unbind clears the fields and both listeners,
 * and a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

/**
 * Binds MapActivityV2's pager, tabs and bottom address panel. The back image and the navigation
 * text call onViewClicked with the clicked view.
 */
public class MapActivityV2_ViewBinding implements Unbinder {
  private MapActivityV2 target;

  /**
   * This is held so unbind can detach the listener, since the activity keeps no reference to this
   * view.
   */
  private View backImgView;

  private View tvNavigationView;

  @UiThread
  public MapActivityV2_ViewBinding(MapActivityV2 target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivityV2_ViewBinding(final MapActivityV2 target, View source) {
    this.target = target;

    View view;
    // A missing id throws at that lookup, leaving the earlier fields set and no listeners
    // attached.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.relativeBottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relativeBottom'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    // p0 is the tapped view, so one onViewClicked can tell the back image from the navigation
    // text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivityV2 target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.relativeBottom = null;
    target.tvName = null;
    target.tvAddress = null;

    // Listeners go before the references, since these fields are the only handles on the two
    // views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}
