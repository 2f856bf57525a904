/*
 * Links PendPaymentDetailsActivity's TopLayout and six TextView fields to the layout, and hooks
 * the pay button to onBtn. Each lookup throws if its view is missing or has the wrong type. The
 * button view is kept in a field so that unbind can remove its click listener. unbind nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PendPaymentDetailsActivity_ViewBinding implements Unbinder {
  private PendPaymentDetailsActivity target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor.
   */
  private View btnToPayView;

  @UiThread
  public PendPaymentDetailsActivity_ViewBinding(PendPaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendPaymentDetailsActivity_ViewBinding(final PendPaymentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_fragments_live, "field 'topLayout'", TopLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    // Only needs a View, not a type check, because only a click listener is attached; the quoted
    // text names onBtn in the error message.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'onBtn'");
    btnToPayView = view;
    // DebouncingOnClickListener ignores repeated taps until the next main-loop frame, so a burst
    // of taps calls onBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_project = null;
    target.tv_style = null;
    target.tv_desc = null;
    target.tv_type_name = null;
    target.tv_price = null;
    target.tv_bottom_price = null;

    // Removing the listener drops the anonymous class's reference to the final target, so the
    // activity is no longer held through the button.
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }
}
