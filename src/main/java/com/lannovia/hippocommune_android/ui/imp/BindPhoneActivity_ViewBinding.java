/*
 * Connects a BindPhoneActivity to its layout. The constructor finds and casts each required view
 * into the activity's fields and attaches debounced click listeners that call onGetVerifyCodeClick
 * and onNextStepClick. unbind clears those fields and listeners, and it must not be called twice.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131624233;

  private View view2131624235;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the decor view, so setContentView must have run first, as it does in onCreate
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_bind_phone, "field 'topLayout'", TopLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_bind_phone, "field 'phoneEdit'", PFRegularEditText.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_bind_phone, "field 'verifyCodeEdit'", PFRegularEditText.class);
    // The get-code text is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_bind_phone, "field 'getVerifyText' and method 'onGetVerifyCodeClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_bind_phone, "field 'getVerifyText'", PFRegularTextView.class);
    view2131624233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    // The login button is only given a listener and has no matching field.
    view = Utils.findRequiredView(source, R.id.text_login_button_activity_bind_phone, "method 'onNextStepClick'");
    view2131624235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first means any later unbind call fails here instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.phoneEdit = null;
    target.verifyCodeEdit = null;
    target.getVerifyText = null;

    // Detaching the listeners drops the captured target reference held by the two views.
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624235.setOnClickListener(null);
    view2131624235 = null;
  }
}
