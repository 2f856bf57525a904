/*
 * Connects RecordActivity's tab strip and view pager to their layout views and sends taps on
 * backImg to onBackImgClick. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. unbind clears both fields, removes the back listener, and throws
 * if it is called twice.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131624543;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_record, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_activity_record, "field 'viewPager'", ViewPager.class);
    // Uses the untyped lookup because only setOnClickListener is needed, and every View has it.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onBackImgClick'");
    view2131624543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view2131624543.setOnClickListener(null);
    view2131624543 = null;
  }
}
