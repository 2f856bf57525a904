/*
 * Binds the views of the goods-order details screen to fields of GoodsOrderDetailsActivity and
 * later clears them. The one-argument constructor searches the activity's window decor view and
 * passes it to the two-argument constructor, which fills twenty-two fields by resource id. unbind
 * then sets the same twenty-two fields back to null. The binding keeps the activity in target
 * between the two calls, and unbind works only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class GoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind sets it to null, so null here means
   * the bindings were already cleared.
   */
  private GoodsOrderDetailsActivity target;

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target) {
    // Searching from the decor view lets the lookups find any view in the activity's window,
    // including its content layout. The layout must already be set on the window, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id under source that is of the given class, or Utils
    // throws. The quoted string names the field in that error. Every field assigned here has a
    // matching null assignment in unbind, so adding or removing a binding means changing both
    // places.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_goods_order_details, "field 'topLayout'", TopLayout.class);
    target.statusIconImage = Utils.findRequiredViewAsType(source, R.id.image_status_activity_goods_order_details, "field 'statusIconImage'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_activity_goods_order_details, "field 'statusText'", PFRegularTextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_activity_goods_order_details, "field 'timeDownText'", TextView.class);
    target.goodsOrderSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_goods_order_details, "field 'goodsOrderSwipe'", SwipeRefreshLayout.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsListLinear'", LinearLayout.class);
    target.priceListLinear = Utils.findRequiredViewAsType(source, R.id.linear_price_list, "field 'priceListLinear'", LinearLayout.class);
    target.leaveMessageText = Utils.findRequiredViewAsType(source, R.id.card_leave_message, "field 'leaveMessageText'", TextView.class);
    target.shippingMessageCard = Utils.findRequiredViewAsType(source, R.id.linear_shipping_message, "field 'shippingMessageCard'", LinearLayout.class);
    target.orderMessageLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_message, "field 'orderMessageLinear'", LinearLayout.class);
    target.remarkCardLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_order_remark, "field 'remarkCardLinear'", LinearLayout.class);
    target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_remark, "field 'remarkLinear'", LinearLayout.class);
    target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.text_remark_card_title_activity_goods_order_details, "field 'remarkTitleText'", CardTitleView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order, "field 'deleteOrderText'", PFRegularTextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order, "field 'cancelOrderText'", PFRegularTextView.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.text_refund_order, "field 'refundText'", PFRegularTextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.text_buy_order, "field 'buyText'", PFRegularTextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch, "field 'confirmFetchText'", PFRegularTextView.class);
    target.payOrderText = Utils.findRequiredViewAsType(source, R.id.text_pay_order, "field 'payOrderText'", PFRegularTextView.class);
    target.statusOperationLinear = Utils.findRequiredViewAsType(source, R.id.linear_status_operation, "field 'statusOperationLinear'", LinearLayout.class);
    target.operationLeftFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_left, "field 'operationLeftFrame'", FrameLayout.class);
    target.operationRightFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_right, "field 'operationRightFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before this.target is cleared, so its fields can still be
    // reached and nulled below.
    GoodsOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so the old view tree is no longer reachable
    // through these fields.
    target.topLayout = null;
    target.statusIconImage = null;
    target.statusText = null;
    target.timeDownText = null;
    target.goodsOrderSwipe = null;
    target.goodsListLinear = null;
    target.priceListLinear = null;
    target.leaveMessageText = null;
    target.shippingMessageCard = null;
    target.orderMessageLinear = null;
    target.remarkCardLinear = null;
    target.remarkLinear = null;
    target.remarkTitleText = null;
    target.deleteOrderText = null;
    target.cancelOrderText = null;
    target.refundText = null;
    target.buyText = null;
    target.confirmFetchText = null;
    target.payOrderText = null;
    target.statusOperationLinear = null;
    target.operationLeftFrame = null;
    target.operationRightFrame = null;
  }
}
