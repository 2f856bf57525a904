/*
 * Connects LivesActivity's viewPager field to the view with id viewPager_live and clears it on
 * unbind. Binding fails if that view is missing or has the wrong type.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LivesActivity_ViewBinding implements Unbinder {
  private LivesActivity target;

  @UiThread
  public LivesActivity_ViewBinding(LivesActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivesActivity_ViewBinding(LivesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
