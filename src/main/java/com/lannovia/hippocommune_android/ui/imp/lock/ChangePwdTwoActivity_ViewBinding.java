/*
 * Fills ChangePwdTwoActivity's three annotated view fields from its layout and clears them again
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

public class ChangePwdTwoActivity_ViewBinding implements Unbinder {
  private ChangePwdTwoActivity target;

  @UiThread
  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target) {
    // Starts from the decor view so lookups cover the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view is another type, so no field
    // is left null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdTwoActivity target = this.target;
    // unbind works only once: the target is cleared before the fields, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topLayout = null;
    target.tv_tips = null;
    target.inputView = null;
  }
}
