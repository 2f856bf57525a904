/*
 * Binds the views of PayRentActivityV2 in ButterKnife style. The constructor looks up each view by
 * id under a root view, stores it in the activity's matching field and attaches the submit view's
 * click to onViewClicked. unbind reverses this, clearing every field and the click listener so the
 * binding no longer holds the activity's views.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayRentActivityV2_ViewBinding implements Unbinder {
  private PayRentActivityV2 target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewSubmission;

  @UiThread
  public PayRentActivityV2_ViewBinding(PayRentActivityV2 target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRentActivityV2_ViewBinding(final PayRentActivityV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted name is used in that error message.
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_earnest_money = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'tv_earnest_money'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_decimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'tv_decimal'", TextView.class);
    target.group_payType = Utils.findRequiredViewAsType(source, R.id.group_payType, "field 'group_payType'", RadioGroup.class);
    target.topLayoutActivityPayRent = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_rent, "field 'topLayoutActivityPayRent'", TopLayout.class);
    target.radioPayMonth = Utils.findRequiredViewAsType(source, R.id.radio_payMonth, "field 'radioPayMonth'", RadioButton.class);
    target.radioPayQuarter = Utils.findRequiredViewAsType(source, R.id.radio_payQuarter, "field 'radioPayQuarter'", RadioButton.class);
    target.radioPayHalfYear = Utils.findRequiredViewAsType(source, R.id.radio_payHalfYear, "field 'radioPayHalfYear'", RadioButton.class);
    target.radioPayYear = Utils.findRequiredViewAsType(source, R.id.radio_payYear, "field 'radioPayYear'", RadioButton.class);
    target.rentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_rent_details, "field 'rentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    viewSubmission = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRentActivityV2 target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rent = null;
    target.tv_deposit = null;
    target.tv_service = null;
    target.tv_earnest_money = null;
    target.tv_count = null;
    target.tv_decimal = null;
    target.group_payType = null;
    target.topLayoutActivityPayRent = null;
    target.radioPayMonth = null;
    target.radioPayQuarter = null;
    target.radioPayHalfYear = null;
    target.radioPayYear = null;
    target.rentRecycler = null;

    viewSubmission.setOnClickListener(null);
    viewSubmission = null;
  }
}
