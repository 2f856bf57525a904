/*
 * Looks up each view of a breakfast order row in the inflated item view and stores it in the
 * matching field of the adapter's ViewHolder, then nulls those fields again on unbind. The
 * constructor fills every field at once and unbind clears the same thirteen fields. Between the
 * two, the holder's fields point at live views. After unbind, the binding keeps no holder, and a
 * second unbind is refused.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class BreakfastOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null marks the binding
   * as already cleared.
   */
  private BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

  @UiThread
  public BreakfastOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // field name appears in the exception thrown when the view is missing or of another type.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_breakfast_order_list, "field 'rootLinear'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_breakfast_order_list, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_breakfast_order_list, "field 'status'", TextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_breakfast_order_list, "field 'timeDownText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_breakfast_order_list, "field 'titleText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.text_create_order_time, "field 'createTimeText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_breakfast_order_list, "field 'priceText'", TextView.class);
    target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_breakfast_order_list, "field 'statusRelative'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_breakfast_order_list, "field 'payText'", TextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_breakfast_order_list, "field 'confirmFetchText'", TextView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_breakfast_order_list, "field 'deleteOrderText'", TextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_breakfast_order_list, "field 'cancelOrderText'", TextView.class);
    target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_breakfast_order_list, "field 'requestReturnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set this.target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item views, so the holder
    // alone no longer keeps them reachable.
    target.rootLinear = null;
    target.orderNumber = null;
    target.status = null;
    target.timeDownText = null;
    target.titleText = null;
    target.createTimeText = null;
    target.priceText = null;
    target.statusRelative = null;
    target.payText = null;
    target.confirmFetchText = null;
    target.deleteOrderText = null;
    target.cancelOrderText = null;
    target.requestReturnText = null;
  }
}
