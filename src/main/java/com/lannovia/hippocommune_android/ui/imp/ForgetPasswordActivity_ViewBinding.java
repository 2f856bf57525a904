/*
 * Binds ForgetPasswordActivity's five view fields to views in its window, and routes the get-code
 * and login clicks to its handler methods. The one-argument constructor uses the window's decor
 * view as the source, so it has to run after setContentView. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind clears the fields and
 * both listeners, and it works only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View getVerifyClickView;

  private View loginClickView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_forget_password, "field 'topLayout'", TopLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.text_phone_number_activity_forget_password, "field 'phoneText'", TextView.class);
    target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_forget_password, "field 'verifyEdit'", EditText.class);
    target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.edit_new_pass_activity_forget_password, "field 'newPassEdit'", EditText.class);
    // One lookup serves both the field and the click target. castView then requires the view to be
    // a TextView.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_forget_password, "field 'getVerifyText' and method 'onGetVerifyCodeClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_forget_password, "field 'getVerifyText'", TextView.class);
    getVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetVerifyCodeClick();
      }
    });
    // The login button gets no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.text_login_button_activity_forget_password, "method 'onLoginClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.phoneText = null;
    target.verifyEdit = null;
    target.newPassEdit = null;
    target.getVerifyText = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as final target.
    getVerifyClickView.setOnClickListener(null);
    getVerifyClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
