/*
 * Connects the twelve view fields of a FixOrderListFragment row holder to views in the row layout,
 * and clears them again. The constructor looks up each id under the source view and casts the
 * result to the field's declared type, so every id must be present with that type. unbind may run
 * only once per binding, because it discards its target before it clears the fields.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;

public class FixOrderListFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by the first unbind, which is how a repeated unbind
   * is detected.
   */
  private FixOrderListFragment.ViewHolder target;

  @UiThread
  public FixOrderListFragment$ViewHolder_ViewBinding(FixOrderListFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is missing under source or
    // the view is not a TextView. The same applies to each lookup below.
    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_fix_order, "field 'orderNumberText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_item_fix_order, "field 'statusText'", TextView.class);
    target.messageGroup = Utils.findRequiredViewAsType(source, R.id.display_message_group, "field 'messageGroup'", DisplayTextView.class);
    target.fixPictureRelative = Utils.findRequiredViewAsType(source, R.id.relative_fix_picture_item_fix_order, "field 'fixPictureRelative'", RelativeLayout.class);
    target.fixPictureRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fix_picture_item_fix_order, "field 'fixPictureRecycler'", RecyclerView.class);
    target.noteDisplay = Utils.findRequiredViewAsType(source, R.id.display_message_note, "field 'noteDisplay'", DisplayTextView.class);
    target.createOrderText = Utils.findRequiredViewAsType(source, R.id.text_create_order_time, "field 'createOrderText'", TextView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.text_delete_item_fix_order, "field 'deleteText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.text_cancel_item_fix_order, "field 'cancelText'", TextView.class);
    target.viewRatingText = Utils.findRequiredViewAsType(source, R.id.text_view_rating_item_fix_order, "field 'viewRatingText'", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.text_confirm_item_fix_order, "field 'confirmText'", TextView.class);
    target.goToRatingText = Utils.findRequiredViewAsType(source, R.id.text_go_to_rating_item_fix_order, "field 'goToRatingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixOrderListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails at the check above instead of
    // running again.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.orderNumberText = null;
    target.statusText = null;
    target.messageGroup = null;
    target.fixPictureRelative = null;
    target.fixPictureRecycler = null;
    target.noteDisplay = null;
    target.createOrderText = null;
    target.deleteText = null;
    target.cancelText = null;
    target.viewRatingText = null;
    target.confirmText = null;
    target.goToRatingText = null;
  }
}
