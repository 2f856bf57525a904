/*
 * Assigns LiveActivity's five bound fields from its layout, for ButterKnife.bind. Each view is
 * found by id, and typed fields are also cast. Binding fails with an exception if a view is
 * missing or has the wrong type. No click listeners are attached, because the activity sets its
 * menu listener itself. unbind nulls all five fields and refuses to run a second time.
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
import com.lannovia.hippocommune_android.view.TopLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_fragments_live, "field 'topLayout'", TopLayout.class);
    target.titleTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_fragment_live, "field 'titleTabLayout'", TabLayout.class);
    target.activityTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_activity_fragment_live, "field 'activityTabIndicator'");
    target.topicTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_topic_fragment_live, "field 'topicTabIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'fragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind call is refused with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.titleTabLayout = null;
    target.activityTabIndicator = null;
    target.topicTabIndicator = null;
    target.fragmentViewPager = null;
  }
}
