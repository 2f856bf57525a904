/*
 * Finds the thirteen view fields of an order-list item holder in an inflated item view, looking
 * each one up by resource id, and clears them again on unbind. Each lookup is required and typed,
 * and it names the field it fills, so a view that is missing or of the wrong type fails at binding
 * time. The unbind method nulls the same fields and may run only once.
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

public class ClothesOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until the first unbind, and that is
   * how a second unbind is detected.
   */
  private ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

  @UiThread
  public ClothesOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(
      ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_clothes_order_list, "field 'rootLinear'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_clothes_order_list, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_clothes_order_list, "field 'status'", TextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_clothes_order_list, "field 'timeDownText'", TextView.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list_item_clothes_order_list, "field 'goodsListLinear'", LinearLayout.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_item_clothes_order_list, "field 'totalAmountText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_clothes_order_list, "field 'priceText'", TextView.class);
    // The status bar container is looked up as a LinearLayout, matching the holder field's
    // declared type, so the layout's view must be a LinearLayout for binding to succeed.
    target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_clothes_order_list, "field 'statusRelative'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_clothes_order_list, "field 'payText'", TextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_clothes_order_list, "field 'confirmFetchText'", TextView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_clothes_order_list, "field 'deleteOrderText'", TextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_clothes_order_list, "field 'cancelOrderText'", TextView.class);
    target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_clothes_order_list, "field 'requestReturnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared before the views are nulled, so a repeated call reaches
    // the null check and throws instead of quietly doing nothing.
    ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item's view hierarchy once it
    // is unbound.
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
