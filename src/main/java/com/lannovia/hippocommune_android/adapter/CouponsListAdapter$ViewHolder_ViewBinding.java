/*
 * Fills the eight view fields of a coupon row's ViewHolder from the inflated row when constructed.
 * unbind sets them all back to null. The binding keeps the holder only until unbind, and a second
 * unbind throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Connects each ViewHolder field to its view inside the coupon row.
 */
public class CouponsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private CouponsListAdapter.ViewHolder target;

  @UiThread
  public CouponsListAdapter$ViewHolder_ViewBinding(CouponsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside this row and casts it to the given class. A missing
    // id or a view of another type fails here with the quoted field name in the error, so the
    // layout and the ViewHolder fields must change together.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_coupons_list, "field 'llRoot'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.text_money_item_coupons_list, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.text_type_item_coupons_list, "field 'tvType'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.text_condition_item_coupons_list, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.text_date_item_coupons_list, "field 'tvDate'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.text_remarks_item_coupons_list, "field 'tvRemarks'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_coupons_list, "field 'tvStatus'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.image_check_item_coupons_list, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped from the binding and its view fields are nulled, so neither keeps the
    // row's views reachable.
    this.target = null;

    target.llRoot = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvCondition = null;
    target.tvDate = null;
    target.tvRemarks = null;
    target.tvStatus = null;
    target.ivCheck = null;
  }
}
