/*
 * Connects TipConfirmDialog's view fields to views found under a source view and routes taps on
 * the confirm view to onConfirmClick; unbind undoes both. The single-argument constructor searches
 * the dialog window's decor view, so the content must already be set when it runs.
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

public class TipConfirmDialog_ViewBinding implements Unbinder {
  private TipConfirmDialog target;

  private View viewConfirm;

  @UiThread
  public TipConfirmDialog_ViewBinding(TipConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipConfirmDialog_ViewBinding(final TipConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_tip_confirm, "field 'tvTip'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_tip_confirm, "field 'tvMessage'", TextView.class);
    // The confirm view fills both the tvConfirm field and the click target, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_tip_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.text_confirm_dialog_tip_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
    // onConfirmClick once.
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
    TipConfirmDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvMessage = null;
    target.tvConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
