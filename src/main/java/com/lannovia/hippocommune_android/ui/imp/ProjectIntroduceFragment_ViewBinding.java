/*
 * Connects ProjectIntroduceFragment's bound fields and its click method to the inflated layout.
 * The constructor looks up each required view by ID and casts it to the field's type. It also
 * attaches a debouncing listener to the map area that forwards clicks to onMapClick. unbind clears
 * the fields and removes that listener, and a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectIntroduceFragment_ViewBinding implements Unbinder {
  private ProjectIntroduceFragment target;

  /**
   * Keeps the map-area view so unbind can remove the click listener from the same instance.
   */
  private View view2131625238;

  @UiThread
  public ProjectIntroduceFragment_ViewBinding(ProjectIntroduceFragment target, View source) {
    this.target = target;

    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_project_introduce, "field 'rootScroll'", NestedScrollView.class);
    target.surroundingInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_surrounding_fragment_project_introduce, "field 'surroundingInfoLinear'", LinearLayout.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_simple_description_fragment_project_introduce, "field 'descriptionText'", TextView.class);
    target.mapCardText = Utils.findRequiredViewAsType(source, R.id.text_map_card_fragment_project_introduce, "field 'mapCardText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relative_map_location_fragment_project_introduce, "method 'onMapClick'");
    view2131625238 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in too close together, so a
    // double tap opens the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectIntroduceFragment target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScroll = null;
    target.surroundingInfoLinear = null;
    target.descriptionText = null;
    target.mapCardText = null;

    view2131625238.setOnClickListener(null);
    view2131625238 = null;
  }
}
