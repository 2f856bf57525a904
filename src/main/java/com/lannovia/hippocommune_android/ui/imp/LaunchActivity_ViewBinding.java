/*
 * Connects LaunchActivity's annotated fields and click handler to its layout, for
 * ButterKnife.bind. The constructor finds the pager and the enter button by id and casts them to
 * their field types. It then attaches a click listener that calls onEnterClick. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener.
   */
  private View view2131624487;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.launchViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_launch, "field 'launchViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.button_enter_activity_launch, "field 'enterButton' and method 'onEnterClick'");
    target.enterButton = Utils.castView(view, R.id.button_enter_activity_launch, "field 'enterButton'", Button.class);
    view2131624487 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls onEnterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind call is refused with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchViewPager = null;
    target.enterButton = null;

    view2131624487.setOnClickListener(null);
    view2131624487 = null;
  }
}
