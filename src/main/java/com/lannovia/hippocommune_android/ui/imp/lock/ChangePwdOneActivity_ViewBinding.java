/*
 * Fills ChangePwdOneActivity's three annotated view fields from its layout and clears them again
 * on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

public class ChangePwdOneActivity_ViewBinding implements Unbinder {
  private ChangePwdOneActivity target;

  @UiThread
  public ChangePwdOneActivity_ViewBinding(ChangePwdOneActivity target) {
    // This form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdOneActivity_ViewBinding(ChangePwdOneActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has another type, so the
    // activity never holds a null or mis-typed field.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdOneActivity target = this.target;
    // unbind works only once: the target reference is cleared before the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topLayout = null;
    target.tv_tips = null;
    target.inputView = null;
  }
}
