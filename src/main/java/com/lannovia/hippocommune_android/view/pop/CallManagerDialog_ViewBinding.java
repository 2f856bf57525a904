/*
 * Wires CallManagerDialog's three text fields and its cancel and call buttons to views found under
 * a root view, and reverses that wiring in unbind. ButterKnife.bind(this, v) in the dialog reaches
 * the two-argument constructor with the inflated layout. Each lookup fails fast if an id is absent
 * or the view has the wrong type.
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

public class CallManagerDialog_ViewBinding implements Unbinder {
  private CallManagerDialog target;

  private View cancelView;

  private View callView;

  @UiThread
  public CallManagerDialog_ViewBinding(CallManagerDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallManagerDialog_ViewBinding(final CallManagerDialog target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number_dialog_call_manager, "field 'tvPhoneNumber'", TextView.class);
    target.textPhoneTitle = Utils.findRequiredViewAsType(source, R.id.text_phone_title_dialog_call_manager, "field 'textPhoneTitle'", PFRegularTextView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.text_service_time, "field 'textServiceTime'", PFRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel_dialog_call_manager, "method 'onCancelClick'");
    cancelView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick burst of taps triggers
    // onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_call_dialog_call_manager, "method 'onCallClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallManagerDialog target = this.target;
    // A second unbind fails here; nulling target on the first call is what marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.textPhoneTitle = null;
    target.textServiceTime = null;

    // Clears the click listeners so the views no longer hold references back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
