/*
 * Stores LiveFragmentV3's tab strip and view pager in its fields. The two clickable views, the top
 * bar and the type image, get no fragment fields and are kept only in this binding, so unbind can
 * detach their listeners. Calling unbind a second time throws.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

/**
 * Binds LiveFragmentV3's tabs and pager. The top bar and the type image call onViewClicked with
 * the clicked view.
 */
public class LiveFragmentV3_ViewBinding implements Unbinder {
  private LiveFragmentV3 target;

  private View topLayoutActivityLiveView;

  private View imgLiveTypeView;

  @UiThread
  public LiveFragmentV3_ViewBinding(final LiveFragmentV3 target, View source) {
    this.target = target;

    View view;
    target.tabLayoutLive = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayoutLive'", TabLayout.class);
    target.viewPagerLive = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPagerLive'", ViewPager.class);
    // The top bar is fetched untyped because only its click is bound; the description names the
    // method, so a missing id points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_layout_activity_live, "method 'onViewClicked'");
    topLayoutActivityLiveView = view;
    // Repeat taps that arrive before the main thread re-enables the debouncing listener are
    // dropped, and the tapped view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_live_type, "method 'onViewClicked'");
    imgLiveTypeView = view;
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
    LiveFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutLive = null;
    target.viewPagerLive = null;

    // Listeners are removed before the references are dropped, because these fields are the
    // binding's only handles on the two views.
    topLayoutActivityLiveView.setOnClickListener(null);
    topLayoutActivityLiveView = null;
    imgLiveTypeView.setOnClickListener(null);
    imgLiveTypeView = null;
  }
}
