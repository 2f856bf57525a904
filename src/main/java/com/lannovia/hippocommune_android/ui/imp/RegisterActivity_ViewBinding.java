/*
 * Connects RegisterActivity to its layout. The constructor stores the three edit fields and the
 * code button in the activity's fields, and attaches click listeners that forward to the
 * activity's click handlers. Each clickable view is also kept in a field here, so unbind can
 * remove its listener before dropping the reference. Every listed ID must be present with the
 * expected type; the quoted text names the field or method in the error reported otherwise.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These view fields are held only so unbind can detach the listeners set in the constructor.
   */
  private View getVerifyView;
  private View closeView;
  private View registerView;
  private View loginView;

    private View protocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root view given, lookups search the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_register, "field 'phoneEdit'", EditText.class);
    target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_register, "field 'verifyEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_register, "field 'passwordEdit'", EditText.class);
    View view;
    // This one view is both the getVerifyText field and the trigger for onGetVerifyClick, so it is
    // looked up once and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_register, "field 'getVerifyText' and method 'onGetVerifyClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_register, "field 'getVerifyText'", TextView.class);
    getVerifyView = view;
    // The debouncing listener ignores a tap that comes right after another one, so a quick double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_activity_register, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_button_activity_register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_log_in_activity_register, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });

      view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
      protocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onProtocolClick();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.verifyEdit = null;
    target.passwordEdit = null;
    target.getVerifyText = null;

    // Listeners are removed from the views as well as the fields being cleared, so the views no
    // longer call back into the activity.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
