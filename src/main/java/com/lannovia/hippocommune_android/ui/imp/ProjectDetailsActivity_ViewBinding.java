/*
 * Connects ProjectDetailsActivity to its layout: the constructor looks up every annotated view by
 * ID, casts it into the matching field, and attaches click listeners that call onMakeAppointment
 * and onShareClick. unbind undoes all of this, and it can run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  /**
   * Kept so unbind can remove the booking button's click listener.
   */
  private View commitTextView;

  /**
   * The share image has no field of its own; this reference exists only to clear its listener in
   * unbind.
   */
  private View imageShareView;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the ID is missing or the view has
    // another type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.activity_project_detail, "field 'rlRoot'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_project_detail, "field 'topLayout'", TopLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_project_details, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root_activity_project_detail, "field 'scrollRoot'", NestedParentScrollView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_project_detail, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_card_activity_project_details, "field 'displayIndicator'", PointIndicator.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.text_project_name_activity_project_detail, "field 'tvProjectName'", TextView.class);
    target.tvProjectLocation = Utils.findRequiredViewAsType(source, R.id.text_location_activity_project_detail, "field 'tvProjectLocation'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_message_activity_project_detail, "field 'tabLayout'", TabLayout.class);
    target.vpMessageFragment = Utils.findRequiredViewAsType(source, R.id.view_pager_tab_activity_project_detail, "field 'vpMessageFragment'", ViewPager.class);
    // One lookup serves both the field and the onMakeAppointment click binding.
    View view = Utils.findRequiredView(source, R.id.text_appointment_activity_project_detail, "field 'commitText' and method 'onMakeAppointment'");
    target.commitText = Utils.castView(view, R.id.text_appointment_activity_project_detail, "field 'commitText'", TextView.class);
    commitTextView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeAppointment();
      }
    });
    target.commitDividerText = Utils.findRequiredViewAsType(source, R.id.text_divider_above_appointment_activity_project_detail, "field 'commitDividerText'", TextView.class);
    target.tabDividerText = Utils.findRequiredViewAsType(source, R.id.text_divider_below_tab_message_activity_project_detail, "field 'tabDividerText'", TextView.class);
    target.modelIndicator = Utils.findRequiredView(source, R.id.indicator_tab_model_activity_project_details, "field 'modelIndicator'");
    target.introduceIndicator = Utils.findRequiredView(source, R.id.indicator_tab_introduce_activity_project_details, "field 'introduceIndicator'");
    // The share view is bound only for its click method, not to a field.
    view = Utils.findRequiredView(source, R.id.image_share_activity_project_detail, "method 'onShareClick'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second unbind fails, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.topLayout = null;
    target.swipe = null;
    target.scrollRoot = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.tvProjectName = null;
    target.tvProjectLocation = null;
    target.tabLayout = null;
    target.vpMessageFragment = null;
    target.commitText = null;
    target.commitDividerText = null;
    target.tabDividerText = null;
    target.modelIndicator = null;
    target.introduceIndicator = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    commitTextView.setOnClickListener(null);
    commitTextView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
