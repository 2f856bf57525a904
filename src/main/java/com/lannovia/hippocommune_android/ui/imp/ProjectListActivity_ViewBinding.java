/*
 * Connects ProjectListActivity's swipe layout, title bar and pinned-header list fields to their
 * views by ID, casting each one to the field's type. unbind sets the three fields back to null,
 * and calling it twice throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // With no root given, the window's decor view is used, so the IDs are searched across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_project_list, "field 'swipe'", SwipeRefreshLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_project_list, "field 'topLayout'", TopLayout.class);
    target.lvProjectList = Utils.findRequiredViewAsType(source, R.id.pinned_header_list_project_activity_project_list, "field 'lvProjectList'", PinnedHeaderListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.swipe = null;
    target.topLayout = null;
    target.lvProjectList = null;
  }
}
