/*
 * Looks up the thirteen widget fields of an order-list row holder by view id inside the inflated
 * item view, and clears them again on unbind. The constructor fills every field through
 * Utils.findRequiredViewAsType, which fails at once if an id is missing or its view is not of the
 * requested class. unbind nulls the same fields and may run only once per binding.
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

public class GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

  @UiThread
  public GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(
      GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this view is missing or has
    // another type.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_goods_order_list, "field 'rootLinear'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_goods_order_list, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_goods_order_list, "field 'status'", TextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_goods_order_list, "field 'timeDownText'", TextView.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list_item_goods_order_list, "field 'goodsListLinear'", LinearLayout.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_item_goods_order_list, "field 'totalAmountText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_goods_order_list, "field 'priceText'", TextView.class);
    // The lookup succeeds only if the view under this id is a LinearLayout or a subclass of it.
    target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_goods_order_list, "field 'statusRelative'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_goods_order_list, "field 'payText'", TextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_goods_order_list, "field 'confirmFetchText'", TextView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_goods_order_list, "field 'deleteOrderText'", TextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_goods_order_list, "field 'cancelOrderText'", TextView.class);
    target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_goods_order_list, "field 'requestReturnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then cleared before the widgets are nulled, so a second
    // unbind call hits the null check and throws IllegalStateException instead of running again.
    GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's fields no longer point at the row's views.
    target.rootLinear = null;
    target.orderNumber = null;
    target.status = null;
    target.timeDownText = null;
    target.goodsListLinear = null;
    target.totalAmountText = null;
    target.priceText = null;
    target.statusRelative = null;
    target.payText = null;
    target.confirmFetchText = null;
    target.deleteOrderText = null;
    target.cancelOrderText = null;
    target.requestReturnText = null;
  }
}
