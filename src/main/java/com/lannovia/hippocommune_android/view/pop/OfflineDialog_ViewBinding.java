/*
 * Connects an OfflineDialog to its layout: it fills the six text fields for order, amount, bank
 * details and notes, plus the cancel and confirm fields. Those two views also get click listeners
 * that call onCancelClick and onConfirmClick. unbind nulls all eight fields and removes both
 * listeners, and a second unbind throws.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class OfflineDialog_ViewBinding implements Unbinder {
  private OfflineDialog target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public OfflineDialog_ViewBinding(OfflineDialog target) {
    // Uses the decor view as the search root, so the dialog's content view must already be set;
    // OfflineDialog itself binds with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDialog_ViewBinding(final OfflineDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view that is not a TextView, throws with the
    // field name in the message.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.text_order_dialog_offline, "field 'tvOrder'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.text_amount_dialog_offline, "field 'tvAmount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name_dialog_offline, "field 'tvBankName'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.text_open_bank_dialog_offline, "field 'tvOpenBank'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.text_bank_code_dialog_offline, "field 'tvBankCode'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.text_note_dialog_offline, "field 'tvNote'", TextView.class);
    // The cancel view is looked up once and then serves both as tvCancel and as the source of
    // cancel clicks.
    view = Utils.findRequiredView(source, R.id.text_cancel_dialog_offline, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.text_cancel_dialog_offline, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_offline, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.text_confirm_dialog_offline, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // Debounced, so a quick second tap on confirm does not reach the payment listener again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvAmount = null;
    target.tvBankName = null;
    target.tvOpenBank = null;
    target.tvBankCode = null;
    target.tvNote = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Both listeners capture the dialog, so they are detached before the view references are
    // dropped.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
