/*
 * Binds a ReserveDialog's message, tip and confirm text views from a source view and sends
 * debounced confirm clicks to onConfirmClick. unbind clears those fields and the confirm listener,
 * and it may run only once.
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

public class ReserveDialog_ViewBinding implements Unbinder {
  private ReserveDialog target;

  private View view2131625107;

  @UiThread
  public ReserveDialog_ViewBinding(ReserveDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set and getWindow must return a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDialog_ViewBinding(final ReserveDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view found is not a
    // TextView.
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_reserve, "field 'tvDeadLine'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_warning_dialog, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_reserve, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.text_confirm_dialog_reserve, "field 'tvConfirm'", TextView.class);
    // Kept so that unbind can detach the click listener.
    view2131625107 = view;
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
    ReserveDialog target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeadLine = null;
    target.tvTip = null;
    target.tvConfirm = null;

    view2131625107.setOnClickListener(null);
    view2131625107 = null;
  }
}
