/*
 * Connects a NormalDialog to its layout: it fills the title, message and both button fields and
 * routes button taps to onCancelClick and onConfirmClick. unbind clears the fields and listeners
 * and throws if it is run twice.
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
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public NormalDialog_ViewBinding(NormalDialog target) {
    // Searches from the window's decor view, which holds the layout only after setContentView;
    // NormalDialog itself binds through the two-argument form with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalDialog_ViewBinding(final NormalDialog target, View source) {
    this.target = target;

    View view;
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_normal, "field 'tipText'", PFRegularTextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_normal, "field 'messageText'", PFRegularTextView.class);
    // One lookup serves both the field and the click method, so the same view object is cast into
    // cancelText and gets the listener.
    view = Utils.findRequiredView(source, R.id.text_cancel_dialog_normal, "field 'cancelText' and method 'onCancelClick'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.cancelText = Utils.castView(view, R.id.text_cancel_dialog_normal, "field 'cancelText'", TextView.class);
    viewCancel = view;
    // Debounced, so two quick taps on cancel run onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_normal, "field 'confirmText' and method 'onConfirmClick'");
    target.confirmText = Utils.castView(view, R.id.text_confirm_dialog_normal, "field 'confirmText'", TextView.class);
    viewConfirm = view;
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
    NormalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipText = null;
    target.messageText = null;
    target.cancelText = null;
    target.confirmText = null;

    // The anonymous listener holds target, so clearing it stops the view from keeping the dialog
    // reachable after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
