/*
 * Fills SetPwdActivity's mobile text, top bar, code input and get-code text fields, from an
 * explicit root view or from the activity's window. A tap on the get-code text calls onViewClicked
 * with no argument, since it is the only clickable view here. unbind nulls the fields, removes
 * that listener, and throws if called again.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds SetPwdActivity's fields and wires the get-code text, which is also a field, to
 * onViewClicked.
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * This is kept apart from target.tvGetCode so unbind can still reach the view after it has
   * cleared that field.
   */
  private View tvGetCodeView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_set_pwd, "field 'topLayout'", TopLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // One lookup serves both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets no view, so it cannot tell callers apart; only this one view is wired
        // to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.topLayout = null;
    target.editCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
