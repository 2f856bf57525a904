/*
 * Binds the co-tenant form's title bar, phone field, code field and get-code text into
 * AddCotenantActivity, and routes taps on the get-code text and the confirm button to
 * onGetVerifyClick and onConfirmClick. unbind() nulls the fields and removes both listeners, and
 * calling it a second time throws.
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

public class AddCotenantActivity_ViewBinding implements Unbinder {
  private AddCotenantActivity target;

  /**
   * These references let unbind() detach the listeners, and confirmView is the only reference to
   * the confirm button, since the activity has no field for it.
   */
  private View getVerifyView;
  private View confirmView;

  @UiThread
  public AddCotenantActivity_ViewBinding(AddCotenantActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCotenantActivity_ViewBinding(final AddCotenantActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_add_cotenant, "field 'topLayout'", TopLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.text_phone_activity_add_cotenant, "field 'phoneEdit'", EditText.class);
    target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_add_cotenant, "field 'verifyEdit'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_add_cotenant, "field 'getVerifyText' and method 'onGetVerifyClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_add_cotenant, "field 'getVerifyText'", TextView.class);
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    // The confirm button is bound only for its click, so its description names the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.text_confirm_add_activity_add_cotenant, "method 'onConfirmClick'");
    confirmView = view;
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
    AddCotenantActivity target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.phoneEdit = null;
    target.verifyEdit = null;
    target.getVerifyText = null;

    // Removing both listeners releases the activity captured by the anonymous listeners.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
