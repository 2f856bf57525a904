/*
 * Looks up the renewal page views into RenewalActivity's fields and attaches click handling to two
 * of them, then undoes both in unbind. The clickable views are also kept in fields of the binding,
 * because unbind must reach them after the activity's fields are nulled. Both listeners hand the
 * clicked view to the same onViewClicked method.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds RenewalActivity's fields. The submit and discount texts call onViewClicked with the
 * clicked view; the discount text is also a field, so it is looked up once and cast.
 */
public class RenewalActivity_ViewBinding implements Unbinder {
  private RenewalActivity target;

  /**
   * Kept so unbind can remove the discount text's listener.
   */
  private View tvDiscountView;

  /**
   * The submission view has no field in the activity, so this is the binding's only reference to
   * it.
   */
  private View tvSubmissionView;

  @UiThread
  public RenewalActivity_ViewBinding(RenewalActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener.
    View view;
    target.topLayoutActivityRenewal = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_renewal, "field 'topLayoutActivityRenewal'", TopLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'tvDecimal'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvLease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tvLease'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.recyclerPriceDetails = Utils.findRequiredViewAsType(source, R.id.recycler_price_details, "field 'recyclerPriceDetails'", ScrollRecyclerView.class);
    // Found first as a plain View and then cast, so the field and the listener are on the same
    // view object.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // Kept as a plain View, so no type check is made.
    target.lineBg = Utils.findRequiredView(source, R.id.lineBg, "field 'lineBg'");
    // The message names only the method, because this view is just a click target.
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    tvSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayoutActivityRenewal = null;
    target.tvCount = null;
    target.tvDecimal = null;
    target.tvDuration = null;
    target.tvStartTime = null;
    target.tvLease = null;
    target.tvRent = null;
    target.recyclerPriceDetails = null;
    target.tvDiscount = null;
    target.tvProject = null;
    target.lineBg = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
  }
}
