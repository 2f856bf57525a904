/*
 * Attaches a CleanOrderListFragment.ViewHolder to one inflated order row. The constructor looks up
 * the nine row views by id, type-checks them, and assigns each to the holder field of the same
 * role: order number, status, time, the key/value message group, and the five action buttons. A
 * required view missing from the row layout makes the lookup throw. unbind releases the holder and
 * sets every one of those fields to null.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;

public class CleanOrderListFragment$ViewHolder_ViewBinding implements Unbinder {
  private CleanOrderListFragment.ViewHolder target;

  @UiThread
  public CleanOrderListFragment$ViewHolder_ViewBinding(CleanOrderListFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_clean_order, "field 'orderNumberText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_item_clean_order, "field 'statusText'", TextView.class);
    target.appointmentOrderText = Utils.findRequiredViewAsType(source, R.id.text_appointment_order_time, "field 'appointmentOrderText'", TextView.class);
    // Unlike the other fields, this one is a DisplayTextView rather than a TextView. The adapter
    // fills it with a KeyValue list for each row.
    target.orderMessageGroup = Utils.findRequiredViewAsType(source, R.id.display_message_group, "field 'orderMessageGroup'", DisplayTextView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.text_delete_item_clean_order, "field 'deleteText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.text_cancel_item_clean_order, "field 'cancelText'", TextView.class);
    target.viewRatingText = Utils.findRequiredViewAsType(source, R.id.text_view_rating_item_clean_order, "field 'viewRatingText'", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.text_confirm_item_clean_order, "field 'confirmText'", TextView.class);
    target.goToRatingText = Utils.findRequiredViewAsType(source, R.id.text_go_to_rating_item_clean_order, "field 'goToRatingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanOrderListFragment.ViewHolder target = this.target;
    // The target is null after a first unbind, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberText = null;
    target.statusText = null;
    target.appointmentOrderText = null;
    target.orderMessageGroup = null;
    target.deleteText = null;
    target.cancelText = null;
    target.viewRatingText = null;
    target.confirmText = null;
    target.goToRatingText = null;
  }
}
