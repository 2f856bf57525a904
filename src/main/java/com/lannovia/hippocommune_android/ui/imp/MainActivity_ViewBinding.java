/*
 * Looks up the four views by id in the given source and stores them on the activity. unbind nulls
 * them and this binder's reference, so neither side keeps the views after teardown. A missing id
 * or a wrong view type throws during construction, so the activity's layout must contain all four.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.NoScrollViewPager;
import com.lannovia.hippocommune_android.view.image.PhotoView;

/**
 * Binds MainActivity's bottom tabs, fragment pager, root layout and full-screen photo view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_activity_main, "field 'tabLayout'", TabLayout.class);
    // The layout must declare a NoScrollViewPager under this id, or the type check throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_activity_main, "field 'mViewPager'", NoScrollViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_main, "field 'rlRoot'", RelativeLayout.class);
    target.pvImage = Utils.findRequiredViewAsType(source, R.id.photo_image_activity_main, "field 'pvImage'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.rlRoot = null;
    target.pvImage = null;
  }
}
