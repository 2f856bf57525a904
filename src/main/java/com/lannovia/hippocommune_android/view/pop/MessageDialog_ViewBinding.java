/*
 * Connects a MessageDialog to its views. It fills all four view fields and sends debounced taps on
 * the cancel and confirm texts to the dialog's handlers. unbind clears the fields, detaches both
 * listeners and throws if called again.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Uses the decor view of the dialog's window as the source, so the content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_dialog_message, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content_dialog_message, "field 'etContent'", EditText.class);
    // One lookup serves both the tvCancel field and the click handler. A missing id throws
    // IllegalStateException that uses this description.
    view = Utils.findRequiredView(source, R.id.text_cancel_dialog_message, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.text_cancel_dialog_message, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // This lookup fills tvConfirm, which the dialog later passes to its confirm listener.
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_message, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.text_confirm_dialog_message, "field 'tvConfirm'", TextView.class);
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
    MessageDialog target = this.target;
    // Setting target to null before clearing makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removes the listeners so the views stop holding the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
