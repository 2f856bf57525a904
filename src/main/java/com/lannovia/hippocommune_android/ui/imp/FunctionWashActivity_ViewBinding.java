/*
 * Connects FunctionWashActivity's @BindView fields and @OnClick methods to its layout, and undoes
 * that in unbind. The constructor looks up each view by id in the given source view, assigns the
 * activity's fields, and wraps the back arrow and the store-location row in
 * DebouncingOnClickListener instances that call onBackClick and onSwitchStoreClick. It keeps the
 * two clicked views in fields so unbind can detach their listeners later.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionWashActivity_ViewBinding implements Unbinder {
  private FunctionWashActivity target;

  /**
   * Kept only so unbind can clear the back-arrow listener.
   */
  private View view2131624427;
  /**
   * Kept only so unbind can clear the store-location listener.
   */
  private View view2131624429;

  @UiThread
  public FunctionWashActivity_ViewBinding(FunctionWashActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionWashActivity_ViewBinding(final FunctionWashActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with a message naming the field or method when an id is missing
    // from the layout, instead of leaving a null field.
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'storeNameText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_activity_function_wash, "field 'tabLayout'", TabLayout.class);
    target.chargeIndicator = Utils.findRequiredView(source, R.id.indicator_tab_charge_activity_function_wash, "field 'chargeIndicator'");
    target.freeIndicator = Utils.findRequiredView(source, R.id.indicator_tab_free_activity_function_wash, "field 'freeIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_activity_function_wash, "field 'fragmentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
    view2131624427 = view;
    // The debouncing wrapper drops clicks that come in right after one already handled, so a
    // double tap does not run the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_store_location, "method 'onSwitchStoreClick'");
    view2131624429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchStoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionWashActivity target = this.target;
    // A second call is rejected. target is cleared first, so the check trips on any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameText = null;
    target.tabLayout = null;
    target.chargeIndicator = null;
    target.freeIndicator = null;
    target.fragmentViewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes that capture target.
    view2131624427.setOnClickListener(null);
    view2131624427 = null;
    view2131624429.setOnClickListener(null);
    view2131624429 = null;
  }
}
