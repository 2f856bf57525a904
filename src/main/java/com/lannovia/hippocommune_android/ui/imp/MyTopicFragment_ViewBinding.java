/*
 * Assigns a MyTopicFragment's tab strip, its two tab indicator views and its view pager from a
 * root view supplied by the caller, and nulls them in unbind. There is no one-argument form, so
 * the caller must pass the fragment's own inflated view.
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

public class MyTopicFragment_ViewBinding implements Unbinder {
  private MyTopicFragment target;

  @UiThread
  public MyTopicFragment_ViewBinding(MyTopicFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_fragment_my_topic, "field 'tabLayout'", TabLayout.class);
    // Both indicators are bound as plain View, with a presence check but no type check.
    target.participateIndicator = Utils.findRequiredView(source, R.id.indicator_tab_participate_fragment_my_topic, "field 'participateIndicator'");
    target.publicationIndicator = Utils.findRequiredView(source, R.id.indicator_tab_publication_fragment_my_topic, "field 'publicationIndicator'");
    // The view pager is looked up by its shared id inside the supplied root, so a view pager
    // elsewhere in the host activity is not picked up.
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'fragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.participateIndicator = null;
    target.publicationIndicator = null;
    target.fragmentViewPager = null;
  }
}
