/*
 * Connects TotalCardView's package-private view fields to the child views with matching ids under
 * a source view, and clears them again on unbind. Each lookup is required, so a missing id or a
 * wrong view type throws at bind time, not later when the field is used. unbind nulls the target
 * reference before it nulls the fields, so it works only once; a second call throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TotalCardView_ViewBinding implements Unbinder {
  private TotalCardView target;

  @UiThread
  public TotalCardView_ViewBinding(TotalCardView target) {
    // Uses the view itself as the search root, which works because init inflates the layout into
    // the view.
    this(target, target);
  }

  @UiThread
  public TotalCardView_ViewBinding(TotalCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.shoppingRelative = Utils.findRequiredViewAsType(source, R.id.relative_shopping_cart, "field 'shoppingRelative'", RelativeLayout.class);
    target.totalMessageText = Utils.findRequiredViewAsType(source, R.id.text_total_view_total_card, "field 'totalMessageText'", TextView.class);
    target.messageRelative = Utils.findRequiredViewAsType(source, R.id.relative_message, "field 'messageRelative'", LinearLayout.class);
    target.shoppingAmountText = Utils.findRequiredViewAsType(source, R.id.text_shopping_amount, "field 'shoppingAmountText'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price_view_total_card, "field 'tvTotalPrice'", TextView.class);
    target.cutOffText = Utils.findRequiredViewAsType(source, R.id.text_cut_off, "field 'cutOffText'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.text_commit_view_total_card, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCardView target = this.target;
    // The target reference is cleared first, so any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingRelative = null;
    target.totalMessageText = null;
    target.messageRelative = null;
    target.shoppingAmountText = null;
    target.tvTotalPrice = null;
    target.cutOffText = null;
    target.tvCommit = null;
  }
}
