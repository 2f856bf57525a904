/*
 * Fills the activity's top bar and recycler fields by looking up their ids, and nulls both on
 * unbind. The one-argument constructor searches from the window's decor view, so it must run after
 * setContentView.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class IndustryListActivity_ViewBinding implements Unbinder {
  private IndustryListActivity target;

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_industry_list, "field 'topLayout'", TopLayout.class);
    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.rcIndustryList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_industry_list, "field 'rcIndustryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcIndustryList = null;
  }
}
