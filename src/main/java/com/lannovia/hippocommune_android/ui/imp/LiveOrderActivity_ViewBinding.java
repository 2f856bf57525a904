/*
 * Assigns LiveOrderActivity's bound view fields from a root view and connects the back and
 * header-title clicks to onBackClick and onHeaderClick through debouncing listeners. unbind
 * reverses all of this and may run only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LiveOrderActivity_ViewBinding implements Unbinder {
  private LiveOrderActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131624496;

  private View view2131624498;

  @UiThread
  public LiveOrderActivity_ViewBinding(LiveOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOrderActivity_ViewBinding(final LiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.headerRelative = Utils.findRequiredViewAsType(source, R.id.relative_header_live_order, "field 'headerRelative'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_header_activity_live_order, "field 'titleText'", TextView.class);
    target.expandIndicatorImage = Utils.findRequiredViewAsType(source, R.id.image_indicator_expand, "field 'expandIndicatorImage'", ImageView.class);
    target.orderListFrame = Utils.findRequiredViewAsType(source, R.id.frame_fragment_activity_live_order, "field 'orderListFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_header_back_activity_live_order, "method 'onBackClick'");
    view2131624496 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_title_header, "method 'onHeaderClick'");
    view2131624498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRelative = null;
    target.titleText = null;
    target.expandIndicatorImage = null;
    target.orderListFrame = null;

    // Removing the listeners drops their reference to the activity.
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624498.setOnClickListener(null);
    view2131624498 = null;
  }
}
