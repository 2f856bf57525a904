/*
 * Binds FunctionBreakfastActivity's annotated fields and click methods to views in its layout. The
 * constructor looks each view up by ID, failing when a required view is missing or has the wrong
 * type, and attaches debounced click listeners that call onBackClick and onSwitchStore. unbind
 * reverses this by clearing the fields and listeners, and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TabSelectButton;

public class FunctionBreakfastActivity_ViewBinding implements Unbinder {
  private FunctionBreakfastActivity target;

  /**
   * Kept so unbind can detach the back-arrow click listener.
   */
  private View view2131624427;

  /**
   * Kept so unbind can detach the store-location click listener.
   */
  private View view2131624429;

  @UiThread
  public FunctionBreakfastActivity_ViewBinding(FunctionBreakfastActivity target) {
    // Views are searched in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionBreakfastActivity_ViewBinding(final FunctionBreakfastActivity target, View source) {
    this.target = target;

    View view;
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.image_search_market, "field 'searchImage'", ImageView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'storeNameText'", TextView.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.tab_select_title, "field 'selectButton'", TabSelectButton.class);
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
    view2131624427 = view;
    // The debouncing listener ignores closely repeated clicks, so a quick double tap triggers the
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_store_location, "method 'onSwitchStore'");
    view2131624429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionBreakfastActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchImage = null;
    target.storeNameText = null;
    target.selectButton = null;

    view2131624427.setOnClickListener(null);
    view2131624427 = null;
    view2131624429.setOnClickListener(null);
    view2131624429 = null;
  }
}
