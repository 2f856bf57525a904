/*
 * Finds UnLockActivity's top bar, its PayPsdInputView password input and its background layout,
 * and stores them in the activity's fields. Nothing is made clickable here, so unbind only nulls
 * these three fields.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

/**
 * Binds UnLockActivity's top bar, password input and background layout.
 */
public class UnLockActivity_ViewBinding implements Unbinder {
  private UnLockActivity target;

  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This works with any root that holds these ids, such as the decor view passed by the
   * one-argument constructor.
   */
  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    // edit_pwd must be a PayPsdInputView or a subclass, or the typed lookup throws
    // IllegalStateException.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLockActivity target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.inputView = null;
    target.view_bg = null;
  }
}
