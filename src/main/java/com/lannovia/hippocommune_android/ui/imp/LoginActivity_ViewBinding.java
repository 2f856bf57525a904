/*
 * Assigns LoginActivity's phone and password fields from a root view and connects seven clickable
 * views to its login, QQ, WeChat, register, forgotten-password, close and protocol handlers
 * through debouncing listeners. unbind clears the fields, removes every listener, and throws if
 * called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clicked view is stored so unbind can remove its listener afterwards.
   */
  private View view2131624515;

  private View view2131624518;

  private View view2131624519;

  private View view2131624513;

  private View view2131624514;

  private View view2131624507;

  private View view2131624520;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_login, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_login, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_login_button_activity_login, "method 'onLogInClick'");
    view2131624515 = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_with_qq_activity_login, "method 'onQQLogInClick'");
    view2131624518 = view;
    // The QQ and WeChat handlers each start a separate authorization, so debouncing avoids
    // starting a second one from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_with_we_chat_activity_login, "method 'onWeChatClick'");
    view2131624519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_activity_login, "method 'onNewUserRegisterClick'");
    view2131624513 = view;
    // Register and forgotten-password clicks start activities for a result; debouncing keeps a
    // double tap from opening two copies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewUserRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_password_activity_login, "method 'onForgetPsdClick'");
    view2131624514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPsdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_activity_login, "method 'onCloseClick'");
    view2131624507 = view;
    // The close button goes through onBackPressed, which also revokes any pending third-party
    // authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
    view2131624520 = view;
    // Opens the protocol page in WebActivity.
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
    LoginActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails fast instead of clearing
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;

    // Removing each listener drops its reference to the activity, and the stored views are then
    // released.
    view2131624515.setOnClickListener(null);
    view2131624515 = null;
    view2131624518.setOnClickListener(null);
    view2131624518 = null;
    view2131624519.setOnClickListener(null);
    view2131624519 = null;
    view2131624513.setOnClickListener(null);
    view2131624513 = null;
    view2131624514.setOnClickListener(null);
    view2131624514 = null;
    view2131624507.setOnClickListener(null);
    view2131624507 = null;
    view2131624520.setOnClickListener(null);
    view2131624520 = null;
  }
}
