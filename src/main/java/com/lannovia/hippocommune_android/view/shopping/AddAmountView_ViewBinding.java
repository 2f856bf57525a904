/*
 * Connects AddAmountView's annotated fields to views in its inflated layout and routes clicks on
 * the plus and minus icons to onAddAmountClick and onRemoveAmountClick. unbind reverses this by
 * clearing the fields and detaching the click listeners, and it can run only once.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AddAmountView_ViewBinding implements Unbinder {
  private AddAmountView target;

  /**
   * Keeps the minus icon view so unbind can detach its click listener; the next field does the
   * same for the plus icon.
   */
  private View view2131625755;

  private View view2131625754;

  @UiThread
  public AddAmountView_ViewBinding(AddAmountView target) {
    // Uses the target view itself as the root where the ids are looked up.
    this(target, target);
  }

  @UiThread
  public AddAmountView_ViewBinding(final AddAmountView target, View source) {
    this.target = target;

    View view;
    target.animRelative = Utils.findRequiredViewAsType(source, R.id.relative_anim, "field 'animRelative'", RelativeLayout.class);
    // Each required lookup throws an exception naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.image_minus_icon, "field 'minusIconImage' and method 'onRemoveAmountClick'");
    target.minusIconImage = Utils.castView(view, R.id.image_minus_icon, "field 'minusIconImage'", ImageView.class);
    view2131625755 = view;
    // A debouncing listener ignores further clicks until it re-enables itself on a later posted
    // frame, so a rapid double tap changes the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAmountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_icon, "field 'addIconImage' and method 'onAddAmountClick'");
    target.addIconImage = Utils.castView(view, R.id.image_add_icon, "field 'addIconImage'", ImageView.class);
    view2131625754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAmountClick();
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'amountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAmountView target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animRelative = null;
    target.minusIconImage = null;
    target.addIconImage = null;
    target.amountText = null;

    view2131625755.setOnClickListener(null);
    view2131625755 = null;
    view2131625754.setOnClickListener(null);
    view2131625754 = null;
  }
}
